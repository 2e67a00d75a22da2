package com.calmevel.asynctask.api;

/**
 * Base of every *AsyncTack: doInBackground runs off the main thread, onPostExecute is posted to the
 * main thread after execute() has returned (so callers can attach their listener after execute()).
 */
public abstract class AsyncAsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
