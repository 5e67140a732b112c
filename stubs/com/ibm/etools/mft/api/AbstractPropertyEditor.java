/*
 * Stand-in for the host toolkit's property-editor API, which no registry serves. Written from the
 * calls the editors in this project make, so that they build and run outside the toolkit.
 */
package com.ibm.etools.mft.api;

import java.util.Observable;

public abstract class AbstractPropertyEditor extends Observable implements IPropertyEditor {

    protected String displayName;

    protected boolean readOnly;

    protected boolean required;

    private Object property;

    /**
     * @return the property the host handed in, an EAttribute
     */
    public Object getProperty() {
        return this.property;
    }

    public void setProperty(Object property) {
        this.property = property;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        // Editors that follow no other editor ignore notices.
    }

}
