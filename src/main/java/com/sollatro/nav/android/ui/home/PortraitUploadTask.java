/*
 * Background task bound to a MineActivity. onPreExecute shows the activity's progress indicator,
 * and doInBackground hands the file path and the portrait endpoint to PortraitUploader.
 * onPostExecute then hides the progress and shows a success or failure toast. The raw AsyncTask
 * overrides only cast their arguments and forward them to the typed helpers.
 */
package com.sollatro.nav.android.ui.home;

import android.os.AsyncTask;

import com.sollatro.lib.widget.ToastUtils;
import com.sollatro.nav.android.net.PortraitUploader;

// Uploads the portrait file given as the first parameter; the result tells whether it succeeded.
class PortraitUploadTask extends AsyncTask {
    final MineActivity activity;

    PortraitUploadTask(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return uploadPortrait((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onUploadResult((Boolean) result);
    }

    protected Boolean uploadPortrait(String... params) {
        // Only the first parameter is read, so extra paths are ignored and an empty array throws.
        String filename = params[0];
        return PortraitUploader.upload(filename, "http://203.0.113.10:3000/users/portrait");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.showProgress();
    }

    protected void onUploadResult(Boolean result) {
        super.onPostExecute(result);

        activity.hideProgress();

        if (result) {
            ToastUtils.show(activity, "成功");
        }
        else {
            ToastUtils.show(activity, "失败");
        }
    }

}
