/*
 * One named, typed value of a submitted general form, fully mutable through its getters and
 * setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * One field of a filled-in form. An IMAGE field's value is the JSON of a
 * PostGeneralFormImageValue.
 */
public class GeneralFormFieldDTO {
    private String fieldName;
    /**
     * fieldType holds a GeneralFormFieldType code string such as IMAGE, whose code equals its
     * constant name.
     */
    private String fieldType;
    /**
     * fieldValue is one string whatever the type; for IMAGE it must be parsed into a
     * PostGeneralFormImageValue before its files can be read.
     */
    private String fieldValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
