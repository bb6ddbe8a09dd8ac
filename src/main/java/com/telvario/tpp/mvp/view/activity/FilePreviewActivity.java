/*
 * Previews a local file inside a TbsReaderView that fills the rl_root layout. initView reads the
 * path from the "url" extra and the name from "name" and creates the viewer. previewFile opens the
 * file only when it exists on disk and preOpen accepted its extension, and onDestroy stops the
 * viewer.
 */
package com.telvario.tpp.mvp.view.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvario.tpp.R;
import com.telvario.tpp.base.BaseActivity;
import com.telvario.tpp.contract.FilePreviewView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class FilePreviewActivity extends BaseActivity implements TbsReaderView.ReaderCallback, FilePreviewView {
	private TbsReaderView  readerView;
	private String TAG="FilePreviewActivity=";
	private String filePath;
	private String fileName;

	@Override
	public void onCallBackAction(Integer action, Object arg1, Object arg2) {
		//阅读器状态回调
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_file_preview;
	}

	@Override
	public void initView() {
		filePath=getIntent().getStringExtra("url");
		fileName=getIntent().getStringExtra("name");
		Log.d(TAG, "initView: path="+filePath+"=="+"fileName=="+fileName);
		readerView=new TbsReaderView(this,this);
		((RelativeLayout) findViewById(R.id.rl_root)).addView(readerView,new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void previewFile() {
		Bundle bundle=new Bundle();
		bundle.putString("filePath",filePath);
		bundle.putString("tempPath",Environment.getExternalStorageDirectory().getPath());
		// The extension is everything after the last dot of the name, e.g. report.pdf gives pdf; a
		// name with no dot yields the whole name, since lastIndexOf returns -1.
		boolean result=readerView.preOpen(fileName.substring(fileName.lastIndexOf(".")+1),false);
		Log.d(TAG, "result: "+result);
		File file=new File(filePath);
		if(file.exists()){
			// An existing file whose extension preOpen rejected shows nothing and gets no toast.
			if(result) {
				readerView.openFile(bundle);
			}
		}else{
			showToast("文件不存在!");
		}
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void showToast(String msg) {
		Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		readerView.onStop();
	}
}
