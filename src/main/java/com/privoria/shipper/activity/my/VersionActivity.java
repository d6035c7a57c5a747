/*
 * Shows a fixed version label and, when the button is tapped, asks the server for update info,
 * compares the server's dotted version with the hardcoded local one, and posts the result to a
 * Handler. The Handler shows either an "already latest" alert or an update dialog, which is
 * mandatory when the server marks the update as required. Accepting the update checks storage
 * permission, requesting it if needed, and a grant leads to downloadApk. The download fetches the
 * file at the server path while a progress dialog tracks bytes, then hands the body to UpdateUtils
 * to write and open. The field data carries the server response from the check to the dialog and
 * the download, so a successful check must come first.
 */
package com.privoria.shipper.activity.my;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.app.UpdateData;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.utils.UpdateUtils;
import com.privoria.shipper.utils.progress.DownloadProgressHandler;
import com.privoria.shipper.utils.progress.ProgressHelper;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionActivity extends BaseActivity{

  @BindView(R.id.version_number)
  TextView versionNumber;
  @BindView(R.id.version_update)
  Button versionUpdate;
  /**
   * Holds the most recent update dialog; each call to showUpdateDialog replaces it.
   */
  private AlertDialog dialog;
  /**
   * Null until a check returns data; it is set before any message is sent, so handler case 1 and
   * downloadApk can read it.
   */
  private UpdateData data;
  /**
   * Derived from the server's requisite flag in the handler: 0 gives false, and any other value
   * gives true.
   */
  private boolean ifMustUpdate=false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  protected void initToolbar() {
    setToolBarTitle(true, "版本信息", false, 0, null, null);

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_version;
  }

  @Override
  public void initView() {
  // The "4.0.2" shown here is repeated as the literal "v4.0.2" in the request and in the
  // comparison, so all three must change together.
  versionNumber.setText("版本号：v"+"4.0.2");
    versionUpdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateVersion();
      }
    });
  }

  @Override
  public void initLisener() {

  }

  public void updateVersion() {
    RetrofitUtil.getService().getAppUpdateInfo("21","v4.0.2").enqueue(new MyCallBack<BaseBean<UpdateData>>() {
      @Override
      public void onSuccess(BaseBean<UpdateData> updateDataBaseBean) {
              // When the response has no data, no message is posted and the user sees nothing.
              if (updateDataBaseBean.getData()!=null){
                Message msg=new Message();
                data=updateDataBaseBean.getData();
              // Every "v" is removed and the string is split on literal dots, so "v4.1.0" becomes
              // ["4","1","0"]. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a
              // non-numeric part throws NumberFormatException.
              String[] mServerVersion=  data.getVersion().replace("v","").split("\\.");
              String[] localVersion="v4.0.2".replace("v","").split("\\.");
          // Compares major, then minor, then patch, and stops at the first part that differs.
          // Server 4.1.0 against local 4.0.2 gives what=1 at the minor step, 4.0.2 gives what=0
          // after all three parts match, and 3.9.9 gives what=0 at once.
          if (Integer.valueOf(mServerVersion[0])>Integer.valueOf(localVersion[0])){//A.x.x中的A不同
            msg.what=1; handler.sendMessage(msg);
          }else if (Integer.valueOf(mServerVersion[0]) == Integer.valueOf(localVersion[0])){
            if (Integer.valueOf(mServerVersion[1]) > Integer.valueOf(localVersion[1])){//x.B.x中的B不同
              msg.what=1; handler.sendMessage(msg);
            }else if (Integer.valueOf(mServerVersion[1]) == Integer.valueOf(localVersion[1])){
             if(Integer.valueOf(mServerVersion[2]) > Integer.valueOf(localVersion[2])){//x.x.C中的C不同
               msg.what=1;
                handler.sendMessage(msg);
              } else{
               msg.what=0;  handler.sendMessage(msg);
             }
           }else{
              msg.what=0; handler.sendMessage(msg);
            }
          }else{
            msg.what=0; handler.sendMessage(msg);
          }
        }
      }

      @Override
      public void onFail(String message) {
             ToastUtils.shortToast(message);
      }

      @Override
      public void onReloadData() {
            // Retries by reissuing the same request from scratch.
            updateVersion();
      }

      @Override
      public void onCertify(Response<BaseBean<UpdateData>> response) {

      }
    });
  }
  /**
   * Created during field initialisation on the UI thread, so handleMessage runs there and can
   * build dialogs safely.
   */
  private Handler handler=new Handler(){
       @Override
       public void handleMessage(Message msg) {
         super.handleMessage(msg);
         switch (msg.what){
           case 0:
             // Skips the dialog if the activity is already destroyed, since a dialog cannot attach
             // to a finished activity's window.
             if (!isDestroyed()){
               DialogUtils.showAlertDialog(VersionActivity.this, "提示","已是最新版本,无需更新!",Gravity.NO_GRAVITY,null,"确定",null).show();

             }
             break;
             case 1:
               if (data.getRequisite()==0){
               ifMustUpdate=false;
               }else{
                 ifMustUpdate=true;
               }

             if (!isDestroyed()){
               showUpdateDialog(ifMustUpdate,data);
             }

         }
       }
     };

  private void showUpdateDialog(boolean ifMustUpdate, final UpdateData data) {
    // The mandatory dialog has only a positive button and ignores outside touches.
    if (ifMustUpdate) {
      dialog = new AlertDialog.Builder(this)
              .setTitle("版本更新")
              .setMessage("当前版本有重大改动:" + data.getMemo() + "\n必须更新后才能正常使用，请点击确定开始更新")
              .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // An empty download path ends the flow with a toast and does not start a
                  // download.
                  if (TextUtils.isEmpty(data.getPath())) {
                    ToastUtils.shortToast("更新失败");
                    dialog.dismiss();
                  } else {
                    hasStoragePermission();
                  }
                }
              }).setNegativeButton(null, null).create();
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    } else {
      dialog = new AlertDialog.Builder(this)
              .setTitle("版本更新")
              .setMessage("有新版本更新，是否更新？\n更新内容为:" + data.getMemo())
              .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  if (TextUtils.isEmpty(data.getPath())) {
                    ToastUtils.shortToast("更新失败！");
                    dialog.dismiss();
                  } else {
                    hasStoragePermission();
                  }
                }
              }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }).create();
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  /**
   * Downloads at once if both storage permissions are held. Otherwise it sends a request, and the
   * result comes back through doYourNeedDo or doFailedDo.
   */
  private void hasStoragePermission() {
    if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      downloadApk();
    } else {
      AndPermission.with(this).requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE)
              .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
              .send();
    }
  }

  @Override
  public void doYourNeedDo() {
    super.doYourNeedDo();
    // Permission-granted hook: starts the download.
    downloadApk();

  }

  @Override
  public void doFailedDo() {
    // On denial, shows AndPermission's settings dialog with 300 passed in. Its cancel button runs
    // the permission check again, so declining leads straight back into the request.
    AndPermission.defaultSettingDialog(this, 300).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        hasStoragePermission();
      }
    }).show();
  }


  private void downloadApk() {
    final ProgressDialog dialog = new ProgressDialog(this);
    // Both numbers are in KB because onProgress divides the byte counts by 1024.
    dialog.setProgressNumberFormat("%1d KB/%2d KB");
    dialog.setTitle("下载");
    dialog.setMessage("正在下载，请稍后...");
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    // The dialog cannot be cancelled, so it stays up until onProgress reports done or a failure
    // path dismisses it.
    dialog.setCancelable(false);
    dialog.show();
//创建一个download的回调
    ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
      @Override
      protected void onProgress(long bytesRead, long contentLength, boolean done) {
        // For example, a 5,242,880-byte file with 1,048,576 bytes read gives max 5120 and progress
        // 1024.
        dialog.setMax((int) (contentLength / 1024));
        dialog.setProgress((int) (bytesRead / 1024));
        if (done) {
          dialog.dismiss();
        }
      }
    });
    // Uses the path from the earlier check as the download target.
    RetrofitUtil.getService().downloadAPK(data.getPath()).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
          Logger.d("开始下载apk ");
          // On success, opens the file expected at getExternalFilesDir(null) under the apk_name
          // string resource.
          boolean IfOk = UpdateUtils.writeResponseBodyToDisk(response.body());
          if (IfOk) {
            UpdateUtils.openApk(VersionActivity.this, VersionActivity.this, new File(getExternalFilesDir(null), getString(R.string.apk_name)));
          } else {
            ToastUtils.shortToast("下载失败");
          }
        } else {
          // A non-success HTTP status closes the progress dialog before the toast.
          dialog.dismiss();
          ToastUtils.shortToast("下载失败");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Logs the requested URL to help trace a failed download.
        Logger.d("下载apk失败   url  %s", call.request().url().toString());
        dialog.dismiss();
        ToastUtils.shortToast("下载失败");
      }
    });
  }


}
