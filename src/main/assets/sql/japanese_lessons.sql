CREATE TABLE japanese_lessons (_id INTEGER PRIMARY KEY AUTOINCREMENT, hiragana TEXT, english TEXT, romaji TEXT, kanji TEXT);
