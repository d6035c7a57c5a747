package com.zenbevio.secure.task;

import android.os.AsyncTask;

/**
 * Runs one job off the main thread: a subclass is started with execute(String...), runInBackground
 * gets those strings (as a String[]) on a worker thread, and showProgress, hideProgress and
 * dispatchResult run on the main thread before and after it.
 */
public abstract class BaseAsyncTask extends AsyncTask<String, Void, Object> {

    @Override
    protected void onPreExecute() {
        showProgress();
    }

    @Override
    protected Object doInBackground(String... params) {
        // The cast passes the String[] as the whole varargs array, not as one element. That way
        // runInBackground's params[0] is the first string given to execute.
        return runInBackground((Object[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        hideProgress();
        dispatchResult(result);
    }

    /**
     * Runs on the worker thread, so it must not touch views.
     */
    protected abstract Object runInBackground(Object... params);

    protected void showProgress() {
    }

    protected void hideProgress() {
    }

    protected void dispatchResult(Object result) {
    }
}
