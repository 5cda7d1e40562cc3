/*
 * Feeds a list view with message rows: each row shows the message text with a running number,
 * tints its status label by message type, and opens MessageDetailActivity with the message's
 * creation time and content when tapped. getView inflates the row layout once per new row, caches
 * its three child views in a ViewHolder stored as the view's tag, and reuses them when the list
 * hands back a recycled view. The list given to the constructor is read directly by getCount,
 * getItem and getView rather than copied.
 */
package com.dralarex.aijiabao_teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralarex.aijiabao_teacher.MessageDetailActivity;
import com.dralarex.aijiabao_teacher.R;
import com.dralarex.aijiabao_teacher.model.MessageInfo;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<MessageInfo> list;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Holds the position passed to setSeclection; it starts at -1, a value no list position takes.
     */
    private int clickTemp = -1;

    public MessageAdapter(Context context, List<MessageInfo> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the slot, not the message, if the
        // list is reordered.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child lookups are done once and kept in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(
                    R.layout.expandablelistview_my_message_item, null);

            viewHolder.contentText = (TextView) convertView
                    .findViewById(R.id.text_my_message_content);


            viewHolder.statusText = (TextView) convertView.findViewById(R.id.text_my_message_status);

            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_my_message_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MessageInfo message = list.get(position);
        // Numbers rows from one: position 0 with content "Hello" shows "1.Hello".
        viewHolder.contentText.setText((position + 1) + "." + message.getContent());

        if (message.getMsg_type().equals("1")) {
            ColorStateList csl = context.getResources().getColorStateList(R.color.red);
            viewHolder.statusText.setTextColor(csl);
        } else if (message.getMsg_type().equals("4")) {
            ColorStateList csl = context.getResources().getColorStateList(R.color.black);
            viewHolder.statusText.setTextColor(csl);
        }

        // The listener is set again on every bind so that a recycled row opens the message now at
        // its position, not the one it showed before.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageDetailActivity.class);
                // The creation time travels under the key "data", so the detail screen must read
                // it by that name.
                intent.putExtra("data", message.getCreated_at());
                intent.putExtra("content", message.getContent());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        TextView contentText;
        TextView statusText;
        RelativeLayout layout;


    }

}
