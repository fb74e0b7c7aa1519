/*
 * Lazily created singleton that reads bundled asset files as plain lines, as comma-split rows, or
 * as a directory listing. The methods handle an IOException differently: readLines returns null,
 * readCsvRows returns the rows read before the error (possibly an empty list), and listAssets
 * returns null. Text is decoded with the platform default charset.
 */
package pol.android.app.hiraganakatakana.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetTextReader {

    private static AssetTextReader instance;

    private AssetTextReader() { }

    public static AssetTextReader getInstance() {

        if (instance == null) {

            instance = new AssetTextReader();
        }

        return instance;
    }

    public List<String> readLines(Context context, String fileName) {

        BufferedReader bufferedReader = null;

        List<String> lines = new ArrayList<>();

        try {
            InputStream inputStream = context.getAssets().open(fileName);

            // InputStreamReader without a charset argument decodes with the platform default
            // charset.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Null rather than a partial list, so the caller cannot mistake a failed read for a
            // short file; WordNavigator then keeps words as null.
            return null;
        } finally {
            // The reader is null when open failed, so close is skipped; closing the BufferedReader
            // also closes the wrapped asset stream.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return lines;
    }

    public List<String[]> readCsvRows(Context context, String fileName) {

        BufferedReader bufferedReader = null;

        List<String[]> rows = new ArrayList<>();

        try {
            InputStream inputStream = context.getAssets().open(fileName);

            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // split drops trailing empty fields and ignores quoting: "a,b,,c" gives [a, b, "",
                // c] but "a,b," gives [a, b].
                rows.add(line.split(","));
            }
        } catch (IOException e) {
            // Unlike readLines, the error is swallowed and the rows collected so far are still
            // returned.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return rows;
    }

    public List<String> listAssets(Context context, String path) {

        List<String> strings = null;

        try {
            // The result wraps the returned name array as a fixed-size list; it holds only the
            // entry names directly under path.
            strings = Arrays.asList(context.getAssets().list(path));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return strings;
    }
}
