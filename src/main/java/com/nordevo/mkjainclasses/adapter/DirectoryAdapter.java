/*
 * Lists directory contacts in a RecyclerView with a name, designation, mobile number and a call
 * button per row. When the button is tapped, the adapter checks the CALL_PHONE permission through
 * PermissionsChecker. If the permission is missing, it starts PermissionsActivity for a result
 * with request code 0; otherwise it places a phone call to the number shown in the row. Rows are
 * created and bound through createItemView and bindItem, and holders apply their fonts once at
 * construction.
 */
package com.nordevo.mkjainclasses.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.directory.ContactDetail;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter {


    /**
     * The only permission the call button needs; it is passed both to the checker and to the
     * permission request screen.
     */
    private final String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};

    Activity activity;

    List<ContactDetail> contacts;

    PermissionsChecker permissionsChecker;

    public DirectoryAdapter(Activity activity, List<ContactDetail> contacts) {
        this.activity = activity;
        this.contacts = contacts;
        // Built once from the activity and reused for every tap.
        permissionsChecker=new PermissionsChecker(this.activity);
    }

    public MyViewHolder createItemView(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_directory_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }


    public void bindItem(final MyViewHolder holder, final int position) {


        holder.nameView.setText(contacts.get(position).getName());
        // mobileView receives the designation and designationView receives the mobile number. The
        // call button reads designationView, so it dials the mobile number.
        holder.mobileView.setText(contacts.get(position).getDesignation());
        holder.designationView.setText(contacts.get(position).getMobileNo());
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the permission is missing, this tap only starts the permission request and
                // places no call.
                if (permissionsChecker.lacksAnyPermission(callPermissions)) {

                    requestPermissions(callPermissions);
                } else {
                    String number = holder.designationView.getText().toString();
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Builds a tel: URI from the displayed text, so 12345 becomes tel:12345.
                    // ACTION_CALL places the call directly instead of opening the dialer.
                    intent.setData(Uri.parse("tel:".concat(number)));
                    // A second check through ActivityCompat: if CALL_PHONE is still not granted,
                    // the handler returns silently, so startActivity only runs once the permission
                    // is granted.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    activity.startActivity(intent);
                }
            }
        });


    }

    /**
     * Hands the permission list and request code 0 to PermissionsActivity.startActivityForResult,
     * with activity as the caller.
     */
    private void requestPermissions(String[] permissions) {

        PermissionsActivity.startActivityForResult(activity, 0, permissions);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as view type, a holder is only reused for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, designationView, mobileView;
        ImageView callButton;

        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.detail);
            designationView = view.findViewById(R.id.designation);
            mobileView = view.findViewById(R.id.mobile_no);
            callButton = view.findViewById(R.id.call_button);
            applyTypefaces();
        }

        /**
         * Runs once per holder: the name is bold, and the designation and mobile views use the
         * medium weight.
         */
        public void applyTypefaces() {
            nameView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.BOLD));
            designationView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
            mobileView.setTypeface(UIUtils.getTypeface(activity, TSTypeface.MEDIUM));
        }
    }
}
