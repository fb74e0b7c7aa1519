CREATE TABLE japanese_daily_vocab (_id INTEGER PRIMARY KEY AUTOINCREMENT, hiragana TEXT, english TEXT, romaji TEXT, kanji TEXT, catagory TEXT);
