/*
 * Expandable FAQ entry whose children are FaqArticleResp.Active_list items; it always reports item
 * type 1 to a multi-type adapter and carries one content string.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hc360.nahuomall.data.FaqArticleResp;

public class FaqArticleItem extends com.chad.library.adapter.base.entity.AbstractExpandableItem<FaqArticleResp.Active_list>
        implements MultiItemEntity {

    @Override
    public int getItemType() {

        return 1;
    }

    private String content;

    public String getContent() {

        return content;
    }

    public void setContent(String content) {

        this.content = content;
    }
}
