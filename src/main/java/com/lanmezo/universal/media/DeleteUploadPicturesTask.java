/*
 * Deletes stored uploads for a list of picture filenames on a background thread, then passes back
 * on the main thread only the names for which exactly two uploads were removed. The constructor
 * fixes the context, names and callback. execute() runs doInBackground, and its result goes
 * straight to Callback.postDelete.
 */
package com.lanmezo.universal.media;

import android.content.Context;
import android.os.AsyncTask;

import java.util.LinkedList;
import java.util.List;

public class DeleteUploadPicturesTask extends AsyncTask<Void, Void, List<String>> {

    public interface Callback {
        /**
         * Called with the filenames for which exactly two uploads were deleted.
         *
         * @param filenames The filenames of the uploaded pictures.
         */
        void postDelete(List<String> filenames);
    }

    private final List<String> files;
    private final Context context;
    private final Callback callback;

    public DeleteUploadPicturesTask(Context context, List<String> files, Callback callback) {
        this.context = context;
        this.files = files;
        this.callback = callback;
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        // LinkedList keeps the reported names in input order. An empty input list gives an empty
        // result, and the callback still fires.
        List<String> uploaded = new LinkedList<>();
        for (String file : files) {
            // Delete all the uploads for the file.
            List<String> list = MediaStorage.deleteUploadsStartingWith(context, file);

            // Only files for which exactly two uploads were deleted are reported.
            if (2 == list.size()) {
                uploaded.add(file);
            }
        }
        return uploaded;
    }

    @Override
    protected void onPostExecute(List<String> uploaded) {
        super.onPostExecute(uploaded);
        callback.postDelete(uploaded);
    }
}
