/*
 * RecyclerView holder that can hide a row completely by collapsing both its size and its
 * visibility, not just its visibility.
 */
package com.quavalio.recruit.items;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class BaseItemView extends RecyclerView.ViewHolder {

    public BaseItemView(@NonNull View itemView) {
        super(itemView);
    }

    public void setVisibility(boolean show){
        // The cast requires ConstraintLayout params on the item view. Hiding sets width and height
        // to 0 so the row takes no space; showing restores full width and content height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemView.getLayoutParams();
        if(show){
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
