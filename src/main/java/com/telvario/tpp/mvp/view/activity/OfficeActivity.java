/*
 * Shows a bundled PDF or Word document inside a TbsReaderView. initView creates the reader and
 * adds it at full size to read_layout. initDialog then picks the file from the "fileType" extra,
 * copies the "pdf" assets folder into the Download folder of external storage, and opens the file
 * there if it exists. onDestroy stops the reader.
 */
package com.telvario.tpp.mvp.view.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvario.tpp.R;
import com.telvario.tpp.contract.FilePreviewView;
import com.telvario.tpp.mvp.activity.BaseActivity;
import com.telvario.tpp.presenter.impl.FilePreviewPresenterImpl;
import com.telvario.tpp.util.FileUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 功能：TbsReaderView 显示PDF、DOC文件
 */
public class OfficeActivity extends BaseActivity<FilePreviewPresenterImpl> implements
        TbsReaderView.ReaderCallback, FilePreviewView {

    private TbsReaderView readerView;
    private String fileName;
    private String fileDirectory;


    /**
     * 文件的路径
     */
    private File getDocumentFile() {

        // Resolves fileName in the public Downloads directory; initDialog checks this path and
        // also fileDirectory + fileName before opening.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }


    @Override
    protected void createPresenter() {
        presenter = new FilePreviewPresenterImpl(appContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view as the screen is torn down.
        readerView.onStop();
    }

    @Override
    public void initDialog() {
        // "registerAgreement" selects the PDF and its title; any other value selects the Word
        // letter and also shows the title bar's right image.
        String fileType = getIntent().getExtras().getString("fileType");
        if(fileType.equals("registerAgreement")) {
          fileName = "registerProtocol.PDF";
          titleBar.setTitle("注册协议");
        }else {
          fileName = "legalAuthorizationLetter.doc";
          titleBar.setTitle("授权委托书");
          titleBar.getRightImageView().setVisibility(View.VISIBLE);
        }
        fileDirectory = Environment.getExternalStorageDirectory()+"/Download/";


        // The copy runs on every open, before the existence checks below.
        FileUtil.copyAssets(context,"pdf",Environment.getExternalStorageDirectory()+"/Download/");
        if (getDocumentFile().exists()) {
            final Bundle bundle = new Bundle();
            bundle.putString("filePath", getDocumentFile().getPath());
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
            //按扩展名预加载文件
            boolean b = readerView.preOpen(fileName.substring(fileName.lastIndexOf(".") + 1), false);
            File file = new File(fileDirectory+fileName);
            Log.d("sssssssssss","displayFile: "+fileDirectory+fileName);
            if (file.exists()) {

                if (b) {
                    readerView.openFile(bundle);
                }
            }else {
                // Shown only when the public Downloads check passed but fileDirectory + fileName
                // does not exist.
                showToast("文件不存在!");
            }
        }


    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
    @Override
    public void initView() {
        super.initView();

        // readerView must exist before initDialog runs, since initDialog calls preOpen and
        // openFile on it.
        readerView = new TbsReaderView(this, this);
        RelativeLayout readLayout = findViewById(R.id.read_layout);
        readLayout.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty override, so this screen adds no action for the title bar's left button.
     */
    @Override
    public void onLeftClick() {

    }
}
