/*
 * Shows the contacts held by ContactsStore, with a search box that filters the list after typing
 * pauses. A tapped contact opens ChatActivity, or a toast when the contact has no user id. The
 * layout comes from view binding: onCreate inflates it and sets it as content before calling
 * super.onCreate, and getContentView returns -1 rather than a layout id. getUsers returns whatever
 * list postGUI loaded.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.adapter.ContactsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.FragmentContactsListBinding;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.RecyclerItemClickListener;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class ContactsListActivity extends RayBaseActivity {
    private FragmentContactsListBinding binding;
    private ContactsAdapter adapter;
    /**
     * Starts as an empty list, so getUsers never returns null, even before postGUI replaces it
     * with the store's list.
     */
    private ArrayList<User> contacts = new ArrayList<>();
    /**
     * The last query passed to the filter. It is compared ignoring case, so typing "Ann" after
     * "ann" does not filter again.
     */
    private String lastSearchedValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = FragmentContactsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    public int getContentView(Bundle bundle) {
        return -1;
    }

    public void GUI(Bundle b) {
        super.GUI(b);
        // Keeps the keyboard hidden when the screen opens, even though the search box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void postGUI(Bundle b) {
        super.postGUI(b);
        contacts = ContactsStore.getInstance().getContacts();

        adapter = new ContactsAdapter(mContext, contacts, false, null);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(mContext);

        binding.contactsList.setLayoutManager(LinearLayoutManager);
        binding.contactsList.setAdapter(adapter);

        // The empty-state label reflects only the initial list; filtering never changes it.
        if (!contacts.isEmpty()) {
            binding.textViewLabel.setVisibility(View.GONE);
        } else {
            binding.textViewLabel.setVisibility(View.VISIBLE);
        }

        binding.contactsList.addOnItemTouchListener(new RecyclerItemClickListener(mContext, binding.contactsList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // Contacts without a user id cannot open a chat. For the rest, the id, nickname,
                // domain id and avatar URL go to ChatActivity under the keys it is given here.
                String userId = adapter.getItem(position).getUserId();
                if (userId != null) {
                    intent.putExtra("participant", userId);
                    intent.putExtra("nickname", adapter.getItem(position).getNickname());
                    intent.putExtra("domain_id", adapter.getItem(position).getDomainId());
                    intent.putExtra("avatarurl", adapter.getItem(position).getAvatarurl());
                    mContext.startActivity(intent);
                } else
                    Toast.makeText(mContext, R.string.contacts__cannot_chat, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Each text change becomes a trimmed string. debounce emits one only after 500 ms with no
        // further change, so typing "jo" and then "joh" within that time filters once, for "joh".
        // Results move to the main thread because onNext changes views and the adapter.
        RxTextView.textChangeEvents(binding.searchText)
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.getText().toString().trim())
                .debounce(500, TimeUnit.MILLISECONDS)// default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // An empty query hides the back button and filters with "", which the
                        // adapter receives as the whole-list query.
                        if (!value.equalsIgnoreCase(lastSearchedValue)) {
                            lastSearchedValue = value;
                            if (!value.isEmpty()) {
                                binding.imageViewSearchBack.setVisibility(View.VISIBLE);
                                adapter.getFilter().filter(value);
                            } else {
                                binding.imageViewSearchBack.setVisibility(View.GONE);
                                adapter.getFilter().filter("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Clearing the text also produces a change event. After the debounce it reaches onNext as
        // "", and since lastSearchedValue still holds the old query, filter("") runs a second
        // time.
        binding.imageViewSearchBack.setOnClickListener(view -> {
            binding.imageViewSearchBack.setVisibility(View.GONE);
            adapter.getFilter().filter("");
            binding.searchText.getText().clear();
            S.hideKeyboard(ContactsListActivity.this);
        });
    }

    public ArrayList<User> getUsers() {
        return contacts;
    }

    public String getGAName() {
        return "Contacts List View";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
