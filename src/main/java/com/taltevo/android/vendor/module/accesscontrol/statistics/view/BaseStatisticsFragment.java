/*
 * Shared base for the three statistics pages. It keeps the current community, door and time choice
 * in fields, shows them, and turns a change to any of them into a subclass reload(). Pickers don't
 * change the fields directly: a tap posts an EventBus event tagged with getIndex(). The @Subscribe
 * handlers apply an event only when the tag matches, because every page receives the same event
 * types. Subclasses supply the page index, both chart fragments, the total LiveData and the record
 * screen, and build their request command from the public fields.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.adminside.model.ChooseModel;
import com.taltevo.android.vendor.module.accesscontrol.statistics.DataRepository;
import com.taltevo.android.vendor.module.accesscontrol.statistics.event.ChooseAcEvent;
import com.taltevo.android.vendor.module.accesscontrol.statistics.event.ChooseEvent;
import com.taltevo.android.vendor.module.accesscontrol.statistics.event.ChooseTimeEvent;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter.AccessControlAdapter;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter.CommunityAdapter;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.TimeBottomSheetDialogFragment;
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.AccessControlViewModel;
import com.taltevo.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.aclink.DoorAccessOwnerType;
import com.taltevo.rest.aclink.ListDoorAccessGroupRestResponse;
import com.taltevo.rest.aclink.TimeAxisType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A page of the statistics screen: the community, door and time it counts (each picked in a sheet
 * whose event carries the page's index), its total, its two charts and the way to its records.
 * It starts with the current month and the user's first community.
 */
public abstract class BaseStatisticsFragment extends Fragment {
    /**
     * Used only for the hourly axis, since that shows a single day. The month format below covers
     * every other axis type.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
    /**
     * Checked rows of the community sheet, keyed by row position and shared with its adapter. The
     * map is cleared before one row is set, so at most one row is marked.
     */
    private final SparseBooleanArray communityStates = new SparseBooleanArray();
    /**
     * Checked door row. Cleared whenever the community changes, because door positions from the
     * previous community mean nothing in the new list.
     */
    private final SparseBooleanArray doorStates = new SparseBooleanArray();
    /**
     * Null until a community is chosen. While it is null, the door picker and the records button
     * refuse to act, and the first-community pick in onViewCreated is allowed to run.
     */
    public Long ownerId;
    /**
     * Always the community owner type. Nothing in this class changes it.
     */
    public byte ownerType = DoorAccessOwnerType.COMMUNITY.getCode();
    public String communityName = "选择小区";
    /**
     * Null means all doors, matching doorName's default text.
     */
    public Long doorId;
    public String doorName = "全部门禁";
    /**
     * Starts per day with the current time. Since that isn't hourly, the first label uses the
     * month format and shows the current month.
     */
    public byte timeAxisType = TimeAxisType.PER_DAY.getCode();
    public long timeStamp = System.currentTimeMillis();

    /** The page's position in RecordFragmentAdapter. */
    protected abstract int getIndex();

    /** Sets the view model's command to the current choice. */
    protected abstract void reload();

    protected abstract Fragment createTopChart();

    protected abstract Fragment createBottomChart();

    protected abstract LiveData<Long> getTotal();

    /** Opens the page's records of the current choice, titled with the name. */
    protected abstract void openRecords(String name);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_fragment_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh start. After recreation the child FragmentManager restores both charts
        // itself, and adding them again would put a second chart in each container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.layout_top, createTopChart())
                    .add(R.id.layout_bottom, createBottomChart())
                    .commit();
        }
        showChoice();
        view.findViewById(R.id.tv_community).setOnClickListener(v -> chooseCommunity());
        view.findViewById(R.id.tv_door).setOnClickListener(v -> chooseDoor());
        // The time sheet gets this page's index, so its ChooseTimeEvent is applied only by this
        // page's onChooseTimeEvent.
        view.findViewById(R.id.tv_time).setOnClickListener(v ->
                TimeBottomSheetDialogFragment.Companion.newInstance(getIndex()).show(getChildFragmentManager(), "time"));
        view.findViewById(R.id.btn_record).setOnClickListener(v -> {
            if (ownerId == null) {
                ToastManager.showToastShort(requireContext(), "请先选择小区");
            } else {
                // The door name becomes the records screen's title. It reads 全部门禁 when no door is
                // picked.
                openRecords(doorName);
            }
        });
        // Bound to the view's lifecycle, so the observer goes away with the view and is added
        // again when the view is rebuilt.
        getTotal().observe(getViewLifecycleOwner(), total ->
                ((TextView) view.findViewById(R.id.tv_total)).setText("总次数：" + total));
        ((AclinkStatisticsActivity) requireActivity()).communities.observe(getViewLifecycleOwner(), response -> {
            // The response itself is unused; the list is read from DataRepository. The null check
            // stops a re-delivered value, such as after the view is rebuilt, from overriding a
            // community the user picked. Row 0 is marked so the sheet opens with the first
            // community checked.
            if (ownerId == null && !DataRepository.INSTANCE.getAllCommunities(requireContext()).isEmpty()) {
                communityStates.put(0, true);
                chooseCommunity(DataRepository.INSTANCE.getAllCommunities(requireContext()).get(0));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this page only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void showChoice() {
        // Needs the view, so it is called only from onViewCreated and from handlers that run while
        // the page is started.
        View view = requireView();
        ((TextView) view.findViewById(R.id.tv_community)).setText(communityName);
        ((TextView) view.findViewById(R.id.tv_door)).setText(doorName);
        ((TextView) view.findViewById(R.id.tv_time)).setText(timeAxisType == TimeAxisType.PER_HOUR.getCode()
                ? dayFormat.format(timeStamp) : monthFormat.format(timeStamp));
    }

    private BottomSheetDialog showList(RecyclerView.Adapter<?> adapter) {
        // Inflated without a parent, because the dialog becomes its parent in setContentView.
        RecyclerView list = (RecyclerView) getLayoutInflater().inflate(R.layout.ac_dialog_choose, null);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(list);
        dialog.show();
        // Returned so the caller's click handler can dismiss the sheet once a row is chosen.
        return dialog;
    }

    private void chooseCommunity() {
        CommunityAdapter adapter = new CommunityAdapter(requireContext(), communityStates);
        // With no communities, only a toast is shown and no sheet opens.
        if (adapter.getItemCount() == 0) {
            ToastManager.showToastShort(requireContext(), "暂无可选小区");
            return;
        }
        BottomSheetDialog dialog = showList(adapter);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // Marks only the tapped row. The choice fields change only when the posted event comes
            // back through onChooseEvent.
            communityStates.clear();
            communityStates.put(position, true);
            ChooseEvent event = new ChooseEvent();
            event.setPosition(getIndex());
            event.setChooseModel((ChooseModel) a.getItem(position));
            EventBus.getDefault().post(event);
            dialog.dismiss();
        });
    }

    private void chooseDoor() {
        // Doors are listed per owner, so a community must be chosen first.
        if (ownerId == null) {
            ToastManager.showToastShort(requireContext(), "请先选择小区");
            return;
        }
        ViewModelProviders.of(this).get(AccessControlViewModel.class)
                .listDoorAccessGroup(requireContext(), ownerId, ownerType).observe(getViewLifecycleOwner(), response -> {
                    // Any response that isn't a ListDoorAccessGroupRestResponse with a non-null
                    // list counts as a failure and opens no sheet.
                    if (!(response instanceof ListDoorAccessGroupRestResponse)
                            || ((ListDoorAccessGroupRestResponse) response).getResponse() == null) {
                        ToastManager.showToastShort(requireContext(), "门禁加载失败");
                        return;
                    }
                    AccessControlAdapter adapter = new AccessControlAdapter(((ListDoorAccessGroupRestResponse) response).getResponse(), doorStates);
                    BottomSheetDialog dialog = showList(adapter);
                    adapter.setOnItemChildClickListener((a, v, position) -> {
                        // Same single selection and event round trip as the community sheet.
                        // onChooseAcEvent applies the door.
                        doorStates.clear();
                        doorStates.put(position, true);
                        ChooseAcEvent event = new ChooseAcEvent();
                        event.setPosition(getIndex());
                        event.setDoorAccessDTO((DoorAccessDTO) a.getItem(position));
                        EventBus.getDefault().post(event);
                        dialog.dismiss();
                    });
                });
    }

    private void chooseCommunity(ChooseModel model) {
        // A new community resets the door to all doors and drops the old door check, since door
        // rows belong to the previous community.
        ownerId = model.getId();
        communityName = model.getName();
        doorId = null;
        doorName = "全部门禁";
        doorStates.clear();
        showChoice();
        // Called after the fields are assigned, because subclasses build their command from them.
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(ChooseEvent event) {
        // Every page is registered for this event type. The index check keeps a pick on one page
        // from changing the others.
        if (event.getPosition() == getIndex()) {
            chooseCommunity(event.getChooseModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAcEvent(ChooseAcEvent event) {
        if (event.getPosition() == getIndex()) {
            // A door change keeps the community and time; only the door fields are replaced.
            doorId = event.getDoorAccessDTO().getId();
            doorName = event.getDoorAccessDTO().getName();
            showChoice();
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseTimeEvent(ChooseTimeEvent event) {
        if (event.getPosition() == getIndex()) {
            // The axis type also picks the label format in showChoice: hourly shows the day, any
            // other type shows the month.
            timeAxisType = event.getTimeAxisType();
            timeStamp = event.getTime();
            showChoice();
            reload();
        }
    }
}
