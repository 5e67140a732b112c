/*
 * Stand-in for the host toolkit's property-editor API, which no registry serves. Written from the
 * calls the editors in this project make, so that they build and run outside the toolkit.
 */
package com.ibm.etools.mft.api;

import org.eclipse.swt.widgets.Composite;

public interface IPropertyEditor {

    void createControls(Composite parent);

    Object getValue();

    /**
     * @return an error message for the current value, or null when it is valid
     */
    String isValid();

    void setCurrentValue(Object value);

    /**
     * Tells this editor that another editor on the same page has changed.
     */
    void notifyChanged(IPropertyEditor editor);

}
