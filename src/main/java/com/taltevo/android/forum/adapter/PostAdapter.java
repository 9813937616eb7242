/*
 * Backs a ListView with posts from a cursor over the post cache. Each row's PostDTO is parsed from
 * the JSON column by toPost. PostViewFactory.getType then picks the row's view type, and a row
 * view is made for that type. A recycled row is handed back to bindView only with the same type,
 * so the PostView kept in its tag always matches the post. The community label and the hide flag
 * are the same for all rows, and changing either one redraws the list.
 */
package com.taltevo.android.forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.display.PostViewFactory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;

/**
 * Rows of posts read from the post cache (PostCache.PROJECTION). Each row shows the post's body
 * through the PostView made for its kind, and under it the community it was sent to, unless
 * noTargetDisplay(true).
 */
public class PostAdapter extends CursorAdapter {
    /**
     * Used to inflate rows and to build PostViews; mPostHandler is passed to each list PostView.
     */
    private final Activity mActivity;
    private final PostHandler mPostHandler;
    private boolean mNoTargetDisplay;
    private String mCommunity;

    public PostAdapter(Activity activity, PostHandler postHandler, ListView listView) {
        // Starts with no cursor, so the list is empty until a cursor is swapped in; false turns
        // off automatic requery.
        super(activity, null, false);
        mActivity = activity;
        mPostHandler = postHandler;
    }

    public void noTargetDisplay(boolean noTargetDisplay) {
        mNoTargetDisplay = noTargetDisplay;
        notifyDataSetChanged();
    }

    public void setCommunity(String community) {
        mCommunity = community;
        notifyDataSetChanged();
    }

    @Override
    public Post getItem(int position) {
        // A null cursor from the base class gives a null Post, and any other row is parsed fresh
        // from its JSON on every call.
        Cursor cursor = (Cursor) super.getItem(position);
        return cursor == null ? null : toPost(cursor);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getType returns (0 to 4), or the ListView's recycling by type
        // breaks.
        return PostViewFactory.TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return PostViewFactory.getType(getItem(position).getPostDTO());
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = View.inflate(mActivity, R.layout.list_item_post, null);
        // The type is worked out from the row being shown, in the same way as getItemViewType, so
        // the view kind and the type agree.
        PostView postView = PostViewFactory.newPostView(mActivity, mPostHandler,
                PostViewFactory.getType(toPost(cursor).getPostDTO()), PostView.DISPLAY_TYPE_LIST);
        ((FrameLayout) view.findViewById(R.id.layout_post_content)).addView(postView.getView());
        // The tag keeps the PostView so bindView can reach it again without rebuilding the view.
        view.setTag(postView);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((PostView) view.getTag()).bindData(toPost(cursor));
        TextView tvTarget = view.findViewById(R.id.tv_post_target);
        tvTarget.setText(mCommunity);
        // Example: with mNoTargetDisplay false and community "A" the label shows "A"; if the flag
        // is true or the community is null, the label is GONE.
        tvTarget.setVisibility(mNoTargetDisplay || mCommunity == null ? View.GONE : View.VISIBLE);
    }

    private static Post toPost(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the JSON
        // column.
        String json = cursor.getString(cursor.getColumnIndexOrThrow(PostCache.KEY_JSON));
        return Post.wrap(GsonHelper.fromJson(json, PostDTO.class));
    }
}
