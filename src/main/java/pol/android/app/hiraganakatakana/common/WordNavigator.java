/*
 * Singleton cursor over the lines of an asset file loaded through AssetTextReader. Index -1 means
 * no current word; nextWord and previousWord move the cursor and return the word, or return null
 * without moving at either end.
 */
package pol.android.app.hiraganakatakana.common;

import android.content.Context;

import java.util.List;

public class WordNavigator {

    private static WordNavigator instance;

    private List<String> words;

    /**
     * -1 means the cursor sits before the first word, and getCurrentWord then returns null.
     */
    private int index = -1;

    private WordNavigator() { }

    public static WordNavigator getInstance() {

        if (instance == null) {

            instance = new WordNavigator();
        }

        return instance;
    }

    /**
     * Starts before the first word of the new file. words stays null if the asset cannot be read.
     */
    public void loadWords(Context context, String fileName) {

        this.words = AssetTextReader.getInstance().readLines(context, fileName);
        index = -1;
    }

    public int getPosition() {

        return index;
    }

    public String getCurrentWord() {

        return index == -1 ? null : words.get(index);
    }

    public String nextWord() {

        String item = null;

        // With three words the index goes -1, 0, 1, 2; at 2 the condition fails, so null is
        // returned and the index stays at 2.
        if (words != null && index < words.size() - 1) {

            index++;

            item = words.get(index);
        }

        return item;
    }

    public String previousWord() {

        String item = null;

        // From the first word (index 0) this returns null; the cursor only gets back to -1 through
        // reset or loadWords.
        if (words != null && index > 0) {

            index--;
            item = words.get(index);
        }

        return item;
    }

    public void reset() {

        index = -1;
    }

    public boolean hasPrevious() {

        return index > 0;
    }

    public boolean hasNext() {

        return index < words.size() - 1;
    }

    public int getWordCount() {

        return words.size();
    }
}
