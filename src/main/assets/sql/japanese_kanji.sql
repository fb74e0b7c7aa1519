CREATE TABLE japanese_kanji (_id INTEGER PRIMARY KEY AUTOINCREMENT, kanjiradical TEXT, meaning TEXT, onyomi TEXT, kunyomi TEXT, example TEXT);
