/*
 * Renders a talent apartment application case read-only. bindData splits the form's fields into
 * image fields and the rest. The rest go into one horizontal form, and each image field becomes
 * its own vertical form followed by a divider line. bindData also requests the application's
 * attachments. When that response arrives, onRestComplete wraps the attachments as one extra image
 * field and appends it to the image container. getView inflates the layout once and sets the two
 * containers, which bindData needs and so inflates first.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.rest.GetApartmentApplyAttachmentsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.gangwanyijia.ApartmentApplyAttachmentsDescriptor;
import com.taltevo.rest.dingzhi.gangwanyijia.GangwanyijiaGetApartmentApplyAttachmentsRestResponse;
import com.taltevo.rest.dingzhi.gangwanyijia.GetApartmentApplyAttachmentsCommand;
import com.taltevo.rest.dingzhi.gangwanyijia.GetApartmentApplyAttachmentsResponse;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValue;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValueItem;

import java.util.ArrayList;
import java.util.List;

public class TalentApartmentView extends BaseCaseInfoView implements RestCallback {
    /**
     * Non-image fields go into the first container; image fields and the attachment field go into
     * the second.
     */
    public ViewGroup mDefaultCaseViewContainer;
    public ViewGroup mDefaultCaseViewContainerImg;
    public FormLayoutController mFormLayoutController;
    /**
     * Reassigned for each image form and for the attachment form, so it only holds the last one
     * built.
     */
    public FormLayoutController mFormLayoutImgController;
    public List<GeneralFormFieldDTO> mFormFieldsImg;
    /**
     * Lets onRestComplete ignore callbacks that are not for the latest attachments request.
     */
    private GetApartmentApplyAttachmentsRequest mAttachmentsRequest;

    public TalentApartmentView(Context context, Bundle args) {
        super(context, args);
    }

    @Override
    public void bindData(Object caseInfo, GeneralFormValueDTO formValue) {
        // Inflating first keeps the containers non-null even when bindData is called before
        // getView.
        if (mContainer == null) {
            getView();
        }
        // Null input returns after inflation, leaving any earlier content in place.
        if(formValue == null || caseInfo == null){
            return;
        }

        // Clearing both containers makes a rebind replace content rather than add to it. A late
        // response from an earlier bind is ignored because mAttachmentsRequest has been replaced.
        mDefaultCaseViewContainer.removeAllViews();
        mDefaultCaseViewContainerImg.removeAllViews();
        Long referId, projectId = formValue.getProjectId();
        int namespaceId;
        // Any caseInfo that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2, and another
        // type would throw ClassCastException. The refer id is later sent as the application id.
        if (caseInfo instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) caseInfo;
            namespaceId = flowCaseBriefDTO.getNamespaceId();
            referId = flowCaseBriefDTO.getReferId();
        } else {
            FlowCaseDetailDTOV2 detailDTOV2 = (FlowCaseDetailDTOV2) caseInfo;
            namespaceId = detailDTOV2.getNamespaceId();
            referId = detailDTOV2.getReferId();
        }
        List<GeneralFormFieldDTO> formFields = new ArrayList<>();
        mFormFieldsImg = new ArrayList<>();
        // Example: fields of type text, image, image and blank give one form with the text field
        // and two separate image forms, each followed by a divider; the blank-typed field is
        // skipped.
        for (GeneralFormFieldDTO generalFormFieldDTO : formValue.getFormFields()) {
            if (Utils.isNullString(generalFormFieldDTO.getFieldType())) {
                continue;
            }
            if (generalFormFieldDTO.getFieldType().equals(GeneralFormFieldType.IMAGE.getCode())) {
                mFormFieldsImg.add(generalFormFieldDTO);
                continue;
            }
            formFields.add(generalFormFieldDTO);
        }
        // The request is sent before rendering, and its result is handled asynchronously in
        // onRestComplete.
        getApartmentApplyAttachments(namespaceId, projectId,referId);

        if (formFields.size() > 0) {
            // mContext must be an Activity for this cast and the one in initFormLayoutView.
            mFormLayoutController = new FormLayoutController((Activity) mContext);
            FormLayoutController.Config config = new FormLayoutController.Config();
            config.isEditMode = false;
            config.isVerticalViewer = false;
            View formLayout = mFormLayoutController.inflateLayout(formFields, config);
            mDefaultCaseViewContainer.addView(formLayout);
        }

        if (mFormFieldsImg.size() > 0) {
            for (GeneralFormFieldDTO fieldDTO : mFormFieldsImg) {
                List<GeneralFormFieldDTO> formList = new ArrayList<>();
                formList.add(fieldDTO);
                // Each image field gets its own vertical form so that image fields stack one per
                // block.
                initFormLayoutView(true, formList, mDefaultCaseViewContainerImg);
                mDefaultCaseViewContainerImg.addView(line());
            }
        }
    }

    private void getApartmentApplyAttachments(int namespaceId, Long projectId, Long applicationId){
        GetApartmentApplyAttachmentsCommand cmd = new GetApartmentApplyAttachmentsCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setProjectId(projectId);
        cmd.setApplicationId(applicationId);
        cmd.setOwnerType((byte) 3);
        // The request calls back to this view and is registered with RestRequestManager under it.
        GetApartmentApplyAttachmentsRequest getPolicyContentRequest = new GetApartmentApplyAttachmentsRequest(mContext, cmd);
        getPolicyContentRequest.setRestCallback(this);
        mAttachmentsRequest = getPolicyContentRequest;
        RestRequestManager.addRequest(getPolicyContentRequest.call(), this);
    }

    /**
     * Builds a read-only form for the given fields and appends it to viewGroup; isVerticalViewer
     * picks the layout direction.
     */
    private void initFormLayoutView(boolean isVerticalViewer, List<GeneralFormFieldDTO> formFields, ViewGroup viewGroup) {
        mFormLayoutImgController = new FormLayoutController((Activity) mContext);
        FormLayoutController.Config config = new FormLayoutController.Config();
        config.isEditMode = false;
        config.isVerticalViewer = isVerticalViewer;
        View formLayoutImg = mFormLayoutImgController.inflateLayout(formFields, config);
        viewGroup.addView(formLayoutImg);
    }

    @Override
    public View getView() {
        // Inflated only once; later calls return the same container.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_talent_apartment_info, null);
            mDefaultCaseViewContainer = (ViewGroup) mContainer.findViewById(R.id.default_case_view_container);
            mDefaultCaseViewContainerImg = (ViewGroup) mContainer.findViewById(R.id.default_case_view_container_img);
        }
        return mContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request != mAttachmentsRequest) {
            return false;
        }
        // A null inner response or a null attachments list adds nothing. An empty list still adds
        // a field with no files.
        GetApartmentApplyAttachmentsResponse getApartmentApplyAttachmentsResponse = ((GangwanyijiaGetApartmentApplyAttachmentsRestResponse) response).getResponse();
        if (getApartmentApplyAttachmentsResponse != null && getApartmentApplyAttachmentsResponse.getAttachments() != null) {
            GeneralFormFieldDTO fieldDTO = new GeneralFormFieldDTO();
            // The label is fixed. Each attachment becomes an image item carrying its content uri
            // and url, and every item gets upload time 0 and file name "1".
            fieldDTO.setFieldName("企业盖章打印件");
            fieldDTO.setFieldType(GeneralFormFieldType.IMAGE.getCode());
            List<PostGeneralFormImageValueItem> itemList = new ArrayList<>();
            for (ApartmentApplyAttachmentsDescriptor apartmentApplyAttachmentsDescriptor : getApartmentApplyAttachmentsResponse.getAttachments()
            ) {
                PostGeneralFormImageValueItem val = new PostGeneralFormImageValueItem();
                val.setUri(apartmentApplyAttachmentsDescriptor.getContentUri());
                val.setUrl(apartmentApplyAttachmentsDescriptor.getContentUrl());
                val.setUploadTime(0L);
                val.setFileName("1");
                itemList.add(val);
            }
            PostGeneralFormImageValue value = new PostGeneralFormImageValue();
            value.setFiles(itemList);
            // The items are serialized to JSON with GsonHelper as the field value, which the form
            // controller then renders as images.
            fieldDTO.setFieldValue(GsonHelper.toJson(value));
            List<GeneralFormFieldDTO> formList = new ArrayList<>();
            formList.add(fieldDTO);
            // Appended after any image forms already added, and unlike them it gets no divider.
            initFormLayoutView(true, formList, mDefaultCaseViewContainerImg);
        }
        return false;
    }

    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2);
        layoutParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_xl);
        line.setLayoutParams(layoutParams);
        return line;
    }
}
