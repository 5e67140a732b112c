/*
 * Edits a boolean property as a label plus an SWT check box, keeping the value both in a field and
 * in the widget. setCurrentValue may run before or after createControls: the stored value fills in
 * the box when it is built, and later calls also update a live box. Each toggle marks the editor
 * changed and notifies its observers so other editors can re-read getValue. getValue refreshes the
 * stored value from the box while the box is undisposed.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.AbstractPropertyEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class BooleanPropertyEditor extends AbstractPropertyEditor implements SelectionListener {

    protected static final String TRUE_VALUE = Boolean.toString(true);

    protected static final String FALSE_VALUE = Boolean.toString(false);

    protected Label label;

    protected Button checkBox;

    /**
     * Holds a Boolean or null, and is what getValue falls back to once the check box is gone.
     */
    protected Object currentValue;

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent event) {

    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent event) {
        // Marking the editor changed before notifying lets observers pick up the new state on each
        // user toggle.
        this.setChanged();
        this.notifyObservers();
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#createControls(Composite)
     */
    @Override
    public void createControls(Composite parent) {
        this.label = new Label(parent, SWT.NONE);
        this.label.setText(this.displayName);
        this.checkBox = new Button(parent, SWT.CHECK);
        // A read-only property still shows its value, but the box cannot be toggled.
        this.checkBox.setEnabled(!this.readOnly);
        if (this.currentValue != null) {
            // A null value leaves the box unchecked; any value that is not a Boolean throws
            // ClassCastException here.
            this.checkBox.setSelection(((Boolean) this.currentValue).booleanValue());
        }
        this.checkBox.addSelectionListener(this);

    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#getValue()
     */
    @Override
    public Object getValue() {
        if ((this.checkBox != null) && (!this.checkBox.isDisposed())) {
            // Caches the box state so the value survives disposal of the widget.
            this.currentValue = new Boolean(this.checkBox.getSelection());
        }
        return this.currentValue;
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#isValid()
     */
    @Override
    public String isValid() {
        // Every state of a check box is acceptable, so no error message is ever returned.
        return null;
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#setCurrentValue(java.lang.Object)
     */
    @Override
    public void setCurrentValue(Object value) {
        this.currentValue = value;
        // Before createControls or after disposal only the field changes; a null value leaves the
        // box's current state untouched.
        if ((value != null) && (this.checkBox != null) && (!this.checkBox.isDisposed())) {
            this.checkBox.setSelection(((Boolean) value).booleanValue());
        }
    }

}
