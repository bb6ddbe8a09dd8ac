/*
 * Binds each user certificate entry to a list row that holds a name field and a delete icon,
 * filling both in BaseQuickAdapter's per-row convert callback.
 */
package com.telvario.tpp.mvp.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvario.tpp.R;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.framework.presenter.PersonInfoPresenterImpl;

import java.util.List;

public class AdapterCategoryInfo extends BaseQuickAdapter<UserInfoBean.UserCertificateListBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; the no-argument one leaves it null.
     */
    PersonInfoPresenterImpl presenter;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, UserInfoBean.UserCertificateListBean item) {
        ImageView delete = holder.getView(R.id.delete);
        TextView categoryName = holder.getView(R.id.et_item_category);
        // An entry whose name equals the prompt text is a placeholder: the prompt becomes the hint
        // and the text is cleared, so it does not show as entered data.
        if (item.userCertificateName.equals("请输入相关资格证书名称")) {
            categoryName.setHint(item.userCertificateName);
            categoryName.setText("");
        } else {
            categoryName.setText(item.userCertificateName);
        }
        // Controlled per item; GONE also removes the icon's space from the row.
        delete.setVisibility(item.isVisibility ? View.VISIBLE : View.GONE);
        // A new listener holding this adapter and the item replaces the one from the view's
        // previous binding, so a recycled row acts on its current item.
        delete.setOnClickListener(new DeleteCertificateClickListener(this, item));
    }

    protected AdapterCategoryInfo() {
        // Layout id 0 and no data; presenter stays null.
        super(0);
    }

    protected AdapterCategoryInfo(int layoutResId, List<UserInfoBean.UserCertificateListBean> data, PersonInfoPresenterImpl presenter) {
        super(layoutResId, data);
        this.presenter = presenter;
    }
}
