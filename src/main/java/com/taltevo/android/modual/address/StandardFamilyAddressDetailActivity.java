/*
 * Shows one family address read from the local address cache, keyed by a family id from the
 * launching intent, and lets the user leave that family. onCreate binds the views, reads the id,
 * registers for address-cache changes, fills the screen from the cache and asks the server for the
 * member list. Any later address-cache change repeats the last two steps. This activity is the
 * callback for both requests, which are told apart by their request ids. isSuc decides whether the
 * exit menu appears, and isLeaveSuc, once set, blocks further leave attempts, member navigation
 * and reloads until the snackbar dismissal finishes the activity.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.family.LeaveFamilyRequest;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.LeaveFamilyCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class StandardFamilyAddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {
    public static final String KEY_ID = "key_id";

    public static final String TAG = StandardFamilyAddressDetailActivity.class.getSimpleName();

    public LinearLayout content;
    public TextView tvName;
    public TextView tvFamilyName;
    public TextView tvAddress;
    public LinearLayout layoutFamilyMember;
    /**
     * Three avatar slots, one per id in avatarIds; the member-list response fills at most this
     * many.
     */
    public CircleImageView[] avatars = new CircleImageView[3];
    public TextView tvMemberCount;
    public ImageView icStatus;
    public View layoutQrCode;

    /**
     * Stays 0 when the intent carries no KEY_ID extra.
     */
    public long familyId;
    public AddressUserDTO addressUserDTO;
    public AddressModel addressModel;
    /**
     * True only after loadCache has found the model and parsed its DTO; onCreateOptionsMenu reads
     * it to decide whether to show the exit item.
     */
    public boolean isSuc;

    public UiSceneView uiSceneView; // manage scene
    public int[] avatarIds = new int[]{R.id.avatar_member_0, R.id.avatar_member_1, R.id.avatar_member_2};
    /**
     * Starts empty rather than null and is replaced only when the DTO carries a non-null site
     * list, so updateUI can check it without a null guard.
     */
    public List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
    /**
     * Tags stamped on each request so onRestComplete can tell the leave reply from the member-list
     * reply.
     */
    public static final int REST_ID_LEAVE = 1;
    public static final int REST_ID_MEMBER_LIST = 2;
    /**
     * Set when the leave request completes; from then on menu taps, member taps and cache-change
     * reloads return early.
     */
    public boolean isLeaveSuc;
    public FrameLayout container;

    public static void actionActivity(Context context, long familyId){
        Intent intent = new Intent(context, StandardFamilyAddressDetailActivity.class);
        intent.putExtra(KEY_ID, familyId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must exist before loadCache drives uiSceneView, and familyId
        // must be parsed before loadCache and listMembers use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_address_detail);
        initView();
        parseData();
        setListener();
        loadCache();
        listMembers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt from scratch, so the exit item appears only once isSuc is true;
        // loadCache calls invalidateOptionsMenu to trigger this rebuild.
        menu.clear();
        if(isSuc){
            getMenuInflater().inflate(R.menu.menu_address_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_exit) {
            // After a successful leave, further taps are consumed without another dialog or
            // request.
            if(isLeaveSuc){
                return true;
            }

            leave();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void leave(){
        String strMsg = "";
        // The confirmation text depends on membership status: ACTIVE members get the exit prompt,
        // and every other status gets the unauthorise prompt. addressUserDTO is set by loadCache
        // before the exit item is inflated.
        switch(GroupMemberStatus.fromCode(addressUserDTO.getStatus())){
            case ACTIVE:
                strMsg = getString(R.string.address_ensure_exit_tip);
                break;
            default:
                strMsg = getString(R.string.address_ensure_unauthorise_tip);
                break;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(strMsg)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleLeave();
                    }
                }).create();
        dialog.show();

    }

    private void handleLeave(){
        LeaveFamilyCommand cmd = new LeaveFamilyCommand();
        // The leave command carries the id from the cached address DTO, not familyId.
        cmd.setId(addressUserDTO.getId());
        LeaveFamilyRequest request = new LeaveFamilyRequest(this, cmd);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listMembers(){
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        // The member list is requested by familyId, so it works even when loading from the cache
        // has failed.
        cmd.setId(familyId);

        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(this, cmd);
        request.setId(REST_ID_MEMBER_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initView(){
        container = (FrameLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvFamilyName = (TextView) findViewById(R.id.tv_family_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);

        layoutFamilyMember = (LinearLayout) findViewById(R.id.layout_family_member);
        // avatarIds and avatars both hold three entries, so indexing avatars by the avatarIds
        // bound stays in range.
        for (int i = 0; i < avatarIds.length; i++) {
            avatars[i] = (CircleImageView) findViewById(avatarIds[i]);
            // 2 dp is converted to pixels for the avatar inset.
            avatars[i].setInset(StaticUtils.dpToPixel(2));
        }
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        icStatus = (ImageView) findViewById(R.id.ic_status);

        layoutQrCode = findViewById(R.id.layout_qrcode);

        // The scene view wraps content inside container and starts in LOADING; loadCache later
        // switches it to LOADING_SUCCESS or LOADING_FAILED.
        uiSceneView = new UiSceneView(this, content);
        uiSceneView.attachTo(container);
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }

    public ChangeNotifier changeNotifier;
    private void setListener(){
        // Listens for changes on the ADDRESS cache URI and routes them to onContentDirty;
        // onDestroy unregisters it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        layoutFamilyMember.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(isLeaveSuc){
                    return;
                }
                FamilyMemberFragment.actionActivity(StandardFamilyAddressDetailActivity.this, familyId);
            }
        });

        layoutQrCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Hands the cached model to the QR screen as JSON, together with the constant 1.
                GroupChatQrCodeActivity.actionActivity(StandardFamilyAddressDetailActivity.this, GsonHelper.toJson(addressModel), 1);
            }
        });
    }

    private void parseData(){
        familyId = getIntent().getLongExtra(KEY_ID, 0L);
    }

    private void loadCache(){
        // A missing cache entry for familyId, including the default id 0 when none was passed,
        // ends in the failure scene and leaves isSuc false.
        addressModel = AddressCache.getAddressById(this, familyId);

        if(addressModel == null){
            isSuc = false;
            String errorMsg = "AddressModel is null";
            ELog.e(TAG, errorMsg);
            uiSceneView.setFailedMsg(errorMsg);
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }

        // The model stores the address as JSON; a null parse result takes the same failure path.
        addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(),
                AddressUserDTO.class);

        if(addressUserDTO == null){
            isSuc = false;
            String errorMsg = "AddressUserDto is null";
            ELog.e(TAG, errorMsg);
            uiSceneView.setFailedMsg(errorMsg);
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        if(addressUserDTO.getAddressSiteDtos() != null){
            addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
        }
        // isSuc is set before invalidateOptionsMenu so that the rebuilt menu includes the exit
        // item.
        isSuc = true;
        invalidateOptionsMenu();
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        updateUI();
    }

    private void updateUI(){
        // Without a personal name, the name line is hidden and the family name gets the larger
        // bold style; otherwise both lines show, with the family name in the regular large style.
        if (TextUtils.isEmpty(addressUserDTO.getName())) {
            tvName.setVisibility(View.GONE);
            tvFamilyName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_XL_Bold);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(addressUserDTO.getName());
            tvFamilyName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_Large);
        }

        // Visibility is reset before the status switch so that a reload after a status change does
        // not keep the previous icon state.
        icStatus.setVisibility(View.VISIBLE);
        layoutQrCode.setVisibility(View.GONE);

        // ACTIVE shows the verified icon and WAITING_FOR_APPROVAL the verifying icon; any other
        // status hides the icon.
        switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
            case ACTIVE:
                icStatus.setImageResource(R.drawable.address_identification_detail_verified_icon);
                layoutQrCode.setVisibility(View.GONE);
                break;
            case WAITING_FOR_APPROVAL:
                icStatus.setImageResource(R.drawable.address_identification_detail_verifying_icon);
                break;
            default:
                icStatus.setVisibility(View.GONE);
                break;
        }
        // Only the first site is shown; with no sites the two text views keep whatever they held
        // before.
        if (CollectionUtils.isNotEmpty(addressSiteDTOs)) {
            tvFamilyName.setText(addressSiteDTOs.get(0).getName());
            tvAddress.setText(addressSiteDTOs.get(0).getWholeAddressName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is destroyed before setListener created the notifier.
        if(changeNotifier != null){
            changeNotifier.unregister();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The URI is compared by reference against the cache constant; a match reloads both the
        // cached details and the member list.
        if(uri == CacheProvider.CacheUri.ADDRESS){
            if(isLeaveSuc){
                return;
            }
            loadCache();
            listMembers();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    /**
     * Finishes the activity once the leave-success snackbar is dismissed, however it was
     * dismissed.
     */
    public Snackbar.Callback snackbarCallback = new Snackbar.Callback(){
        @Override
        public void onDismissed(Snackbar transientBottomBar, int event) {
            finish();
        }
    };
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch(request.getId()){
            case REST_ID_LEAVE:
                // Set before the snackbar shows, so any taps during its display are already
                // ignored.
                isLeaveSuc = true;
                String strMsg;
                // As in leave, ACTIVE gets the exit-success text and every other status gets the
                // alternative message.
                switch(GroupMemberStatus.fromCode(addressUserDTO.getStatus())){
                    case ACTIVE:
                        strMsg = getString(R.string.address_exit_success);
                        break;
                    default:
                        strMsg = getString(R.string.meeting_main_tips0);
                        break;
                }
                Snackbar.make(container, strMsg, Snackbar.LENGTH_SHORT).setCallback(snackbarCallback).show();
                break;
            case REST_ID_MEMBER_LIST:
                List<FamilyMemberDTO> dtos = ((ListOwningFamilyMembersRestResponse)response).getResponse();
                if(CollectionUtils.isNotEmpty(dtos)){
                    layoutFamilyMember.setVisibility(View.VISIBLE);

                    // The text is the member count followed by a fixed suffix character.
                    tvMemberCount.setText(dtos.size() + "人");
                    int i = 0;
                    // The first loop fills slots until members or slots run out. For example, 5
                    // members fill slots 0–2 and the loop breaks at i = 3. With 2 members, slots 0
                    // and 1 are filled and the next loop hides slot 2.
                    for (; i < dtos.size(); i++) {
                        if (i >= avatars.length) {
                            break;
                        }
                        avatars[i].setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(avatars[i],
                                R.color.bg_white,
                                R.drawable.user_avatar_icon,
                                dtos.get(i).getMemberAvatarUrl());
                    }

                    for (; i < avatars.length; i++) {
                        avatars[i].setVisibility(View.GONE);
                    }

                    // Updates only the in-memory model's count; addressModel is null when loading
                    // from the cache failed.
                    if(addressModel != null){
                        addressModel.setMemberCount(dtos.size());
                    }

                }else{
                    // A null or empty member list hides the whole member row.
                    layoutFamilyMember.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator, and QUIT or DONE hide it; other states leave it
        // unchanged.
        switch(state){
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
}
