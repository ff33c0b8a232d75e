/*
 * Lists the saved entries of one group and adds new ones from the form above the list. The group
 * number passed to startMyActivity is kept as text and used both to tag new GroupBean rows and to
 * query them back. save writes a row through LiteOrmHelper, clears the form, then calls
 * loadAccounts. loadAccounts rebuilds the whole list from the database, so the row just stored
 * appears in it.
 */
package com.norritra.ani.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.db.LiteOrmHelper;

import java.util.ArrayList;
import java.util.List;

/** The accounts saved under one group of the account book; new ones are added with the form on top. */
public class GroupAccountsActivity extends BaseActivity {

    private static final String EXTRA_GROUP_TYPE = "group_type";

    private String groupType;
    private EditText titleEdit;
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText noteEdit;
    private ArrayAdapter<String> listAdapter;

    public static void startMyActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, GroupAccountsActivity.class);
        intent.putExtra(EXTRA_GROUP_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_accounts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives group 0. The number is kept as its decimal text, so 3 becomes "3",
        // because it is assigned to the bean's type field and used in the query as that text.
        groupType = String.valueOf(getIntent().getIntExtra(EXTRA_GROUP_TYPE, 0));
        titleEdit = findViewById(R.id.group_title);
        accountEdit = findViewById(R.id.group_account);
        passwordEdit = findViewById(R.id.group_password);
        noteEdit = findViewById(R.id.group_note);
        ListView listView = findViewById(R.id.group_list);
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        findViewById(R.id.group_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        loadAccounts();
    }

    @Override
    protected void setViewText() {
    }

    private void save() {
        String account = accountEdit.getText().toString().trim();
        // Account is the only required field. Blank or whitespace-only input is refused with an
        // error on that box, and nothing is saved.
        if (TextUtils.isEmpty(account)) {
            accountEdit.setError("Account");
            return;
        }
        GroupBean bean = new GroupBean();
        bean.type = groupType;
        bean.title = titleEdit.getText().toString().trim();
        bean.Account = account;
        // The password is stored as typed, without trimming, so leading or trailing spaces stay
        // part of it.
        bean.Password = passwordEdit.getText().toString();
        bean.Note = noteEdit.getText().toString().trim();
        LiteOrmHelper.getInstance().save(bean);
        titleEdit.setText("");
        accountEdit.setText("");
        passwordEdit.setText("");
        noteEdit.setText("");
        // The form is emptied before reloading, so a second tap on save with the blank form is
        // refused by the account check.
        loadAccounts();
    }

    private void loadAccounts() {
        List<GroupBean> beans = LiteOrmHelper.getInstance().query(
                QueryBuilder.create(GroupBean.class).whereIn(GroupBean.GROUP_ID_COLUMN, groupType));
        listAdapter.clear();
        if (beans != null) {
            for (GroupBean bean : beans) {
                // Rows with a title show the title, two spaces, then the account; for example,
                // title Work and account user1 give "Work  user1". Rows without a title show the
                // account alone.
                listAdapter.add(TextUtils.isEmpty(bean.title) ? bean.Account : bean.title + "  " + bean.Account);
            }
        }
        listAdapter.notifyDataSetChanged();
    }
}
