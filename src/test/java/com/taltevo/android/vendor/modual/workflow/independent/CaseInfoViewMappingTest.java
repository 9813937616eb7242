/*
 * Robolectric tests of CaseInfoViewMapping, which turns a module id into a mapping constant and
 * gives each constant a case info view and a button listener, plus two of the views it leads to. A
 * plain activity hosts the views under test, and text finds a TextView by its exact text in a view
 * tree. One test feeds a form and a case brief to the talent apartment view and checks the
 * attachments request it sends to the Backend rule's server. Another drives the relocation adapter
 * with a single item.
 */
package com.taltevo.android.vendor.modual.workflow.independent;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnOAApprovalWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.TalentApartmentView;
import com.taltevo.android.vendor.modual.workflow.independent.view.adapter.RelocationAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.relocation.RelocationRequestItemDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaseInfoViewMappingTest {
    /**
     * Path of the attachments request the talent apartment view sends after binding.
     */
    private static final String ATTACHMENTS = "/dz/gangwanyijia/getApartmentApplyAttachments";

    @Rule
    public Backend backend = new Backend();

    /**
     * A plain activity that provides the context for views and adapters, and whose shadow records
     * the activities they start.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Searches depth-first and returns the first TextView, in child order, whose text equals the
     * given string exactly, or null if none does.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aModuleIdPicksItsCaseViewAndButtonListener() {
        // A null code maps to null, 1 maps to DEFAULT, and 281700 maps to TALENT_APARTMENT.
        assertNull(CaseInfoViewMapping.fromCode(null));
        assertEquals(CaseInfoViewMapping.DEFAULT, CaseInfoViewMapping.fromCode(1L));
        assertEquals(CaseInfoViewMapping.TALENT_APARTMENT, CaseInfoViewMapping.fromCode(281700L));
        // Some constants have no view or no listener and give null, as RESOURCE_RESERVATION and
        // EXPRESS show here.
        assertNull(CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.RESOURCE_RESERVATION, activity, null));
        assertTrue(CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.fromCode(1L), activity, null) instanceof DefaultCaseInfoView);
        // Code 52000 gets the OA approval button listener.
        assertTrue(CaseInfoViewMapping.newIntanceListener(CaseInfoViewMapping.fromCode(52000L)) instanceof OnOAApprovalWorkflowButtonListener);
        assertNull(CaseInfoViewMapping.newIntanceListener(CaseInfoViewMapping.EXPRESS));
    }

    @Test
    public void theTalentApartmentViewShowsTheFormAndAppendsTheApplicationsAttachments() {
        backend.server.answer(ATTACHMENTS, "{\"errorCode\":200,\"response\":{\"attachments\":"
                + "[{\"contentUri\":\"cs://1/a\",\"contentUrl\":\"http://127.0.0.1/a.png\"}]}}");
        BaseCaseInfoView view = CaseInfoViewMapping.newInstanceView(CaseInfoViewMapping.fromCode(281700L), activity, null);
        assertTrue(view instanceof TalentApartmentView);
        // A form with project 2, a text field, and an image field whose value is a JSON string
        // with an empty files list.
        GeneralFormValueDTO form = GsonHelper.fromJson("{\"projectId\":2,\"formFields\":[{\"fieldName\":\"姓名\",\"fieldType\":\"SINGLE_LINE_TEXT\","
                + "\"fieldValue\":\"张三\"},{\"fieldName\":\"身份证\",\"fieldType\":\"IMAGE\",\"fieldValue\":\"{\\\"files\\\":[]}\"}]}", GeneralFormValueDTO.class);
        // The brief's referId 99 and namespaceId 1 go into the attachments request, along with the
        // form's project 2.
        view.bindData(GsonHelper.fromJson("{\"namespaceId\":1,\"referId\":99}", FlowCaseBriefDTO.class), form);
        // The view is attached to the activity's content so that it is laid out.
        activity.setContentView(view.getView());

        assertNotNull(text(view.getView(), "张三"));
        assertNotNull(text(view.getView(), "身份证"));
        // The entry with this label is awaited because it shows only after the attachments answer
        // arrives.
        Backend.await(() -> text(view.getView(), "企业盖章打印件") != null);
        String body = backend.server.last(ATTACHMENTS).body();
        // applicationId is taken from the brief's referId, and ownerType 3 is sent as well.
        assertTrue(body, body.contains("\"applicationId\":99") && body.contains("\"namespaceId\":1")
                && body.contains("\"ownerType\":3") && body.contains("\"projectId\":2"));
        // onDestroy ends the view after the checks.
        view.onDestroy();
    }

    @Test
    public void relocationRowsShowNameAndQuantityAndOpenThePhoto() {
        ListView list = new ListView(activity);
        activity.setContentView(list);
        // The adapter takes the list as well as the activity.
        RelocationAdapter adapter = new RelocationAdapter(activity, list);
        list.setAdapter(adapter);
        adapter.setData(Collections.singletonList(GsonHelper.fromJson("{\"itemName\":\"沙发\",\"itemQuantity\":2,"
                + "\"attachment\":{\"contentUrl\":\"http://127.0.0.1/sofa.png\"}}", RelocationRequestItemDTO.class)));
        // Rows are made when the list lays out, so the await waits for the single row.
        Backend.await(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        assertEquals("沙发", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The quantity 2 is shown as "x 2".
        assertEquals("x 2", ((TextView) row.findViewById(R.id.quantity)).getText().toString());
        // Tapping the photo opens it in the album preview.
        row.findViewById(R.id.logo).performClick();
        assertEquals(AlbumPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
