/*
 * Binds FileBean rows into a file list that picks an icon from each file's type string and keeps a
 * single selected row. The selection lives in selectedPosition, which is changed by a row tap or
 * by setSelectedPosition. Each change rebinds every row, so exactly one checkbox reflects it. The
 * button passed in from outside is enabled whenever a row is selected.
 */
package com.telvario.tpp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvario.tpp.R;
import com.telvario.tpp.bean.FileBean;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private AppCompatButton selectButton;
    /**
     * -1 means nothing is selected. It is compared against getAdapterPosition of each bound row.
     */
    private int  selectedPosition = -1;
    Context context;
    public FileListAdapter( List<FileBean> data, AppCompatButton selectButton, Context context) {
        super(R.layout.layout_list_file, data);
        this.selectButton = selectButton;
        this.context=context;
    }

    /**
     * Passing -1 clears the selection and disables the button. Any other value enables the button
     * and marks that row on the next bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        selectButton.setEnabled(selectedPosition != -1);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean data) {
        helper.setText(R.id.text_name, data.getFileName())
        .setText(R.id.text_size, data.getFileSize())
                .setText(R.id.text_time, data.getFileTime());
        // Only pdf matches in both cases. All other types are compared case-sensitively, so "JPG"
        // or "Docx" fall through to the generic icon. A null type throws NullPointerException.
        if (data.getFileType().equals("pdf") || data.getFileType().equals("PDF")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_pdf);
        } else if (data.getFileType().equals("doc") || data.getFileType().equals("docx")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_word);
        }
        else if (data.getFileType().equals("jpg")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_jpg);
        }
        else if (data.getFileType().equals("ppt")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_ppt);
        }
        else if (data.getFileType().equals("txt")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_txt);
        }
        else if (data.getFileType().equals("wps")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_wsp);
        }
        else if (data.getFileType().equals("xls")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_xls);
        }
        else if (data.getFileType().equals("zip")){
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_zip);
        }
        else {
            helper.setImageResource(R.id.image_logo,R.mipmap.upload_all);
        }
        CheckBox checkBox = helper.getView(R.id.cb_radio);
        RelativeLayout parentLayout= helper.getView(R.id.layout_parent);
     // Both states are set explicitly because row views are recycled: a checkbox left checked from
     // an earlier row would otherwise show on this one.
     if (selectedPosition != helper.getAdapterPosition()) {
            checkBox.setChecked(false);
        }
     if (selectedPosition == helper.getAdapterPosition()) {
             checkBox.setChecked(true);
         // The button is enabled when the selected row is bound. Nothing in convert disables it,
         // so clearing is left to setSelectedPosition and the click handler.
         selectButton.setEnabled(true);
        }
     parentLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // Both branches store the tapped row's position and rebind, so tapping the selected
             // row again keeps it selected instead of toggling it off.
             if (selectedPosition == helper.getAdapterPosition()){
                 selectedPosition = helper.getAdapterPosition();
                 notifyDataSetChanged();
             } else {
                 selectedPosition = helper.getAdapterPosition();
                 notifyDataSetChanged();
             }
             // getAdapterPosition returns -1 when the row is detached or waiting for layout. A tap
             // in that state clears the selection and disables the button.
             if (selectedPosition != -1){
                 selectButton.setEnabled(true);
             } else {
                 selectButton.setEnabled(false);
             }

         }
     });


    }
}
