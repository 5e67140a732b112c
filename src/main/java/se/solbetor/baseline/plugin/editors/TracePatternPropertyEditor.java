/*
 * Edits a multi-line, scrollable text value without building on the text editor, and its data flow
 * differs. Every edit copies the field's text into currentValue, and getValue only returns that
 * field. setCurrentValue stores a value for createControls to show, and a null value shows as an
 * empty area. modifyText does not call notifyObservers, so edits raise no change notification.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.AbstractPropertyEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TracePatternPropertyEditor extends AbstractPropertyEditor implements ModifyListener {

    protected static final String TRUE_VALUE = Boolean.toString(true);

    protected static final String FALSE_VALUE = Boolean.toString(false);

    protected Label label;

    /**
     * Kept as a field so that heightHint can be set after the label has taken this layout data.
     */
    protected GridData griddata;

    protected Text text;

    private String currentValue = null;

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#createControls(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControls(Composite parent) {
        this.label = new Label(parent, SWT.NONE);
        this.griddata = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        // READ_ONLY is added for read-only properties; the other style bits are the same in both
        // branches.
        this.text = new Text(parent, this.readOnly ? SWT.READ_ONLY | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL : SWT.MULTI
                | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

        this.label.setText(this.displayName);
        this.label.setLayoutData(this.griddata);
        // Setting the hint after setLayoutData still takes effect at the next layout, because the
        // label holds this same GridData object.
        this.griddata.heightHint = 50;
        this.text.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
        // Null is shown as an empty area, but currentValue stays null until the text changes.
        this.text.setText(this.currentValue != null ? this.currentValue : "");
        // Added after setText; registering earlier would copy the initial text back, turning a
        // null currentValue into an empty string.
        this.text.addModifyListener(this);
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#getValue()
     */
    @Override
    public Object getValue() {
        // Returns the last text from the field or the last value set, even after the widget is
        // disposed; it is null if neither has happened.
        return this.currentValue;
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#isValid()
     */
    @Override
    public String isValid() {
        // No check is made, not even for an empty area.
        return null;
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.mft.api.IPropertyEditor#setCurrentValue(java.lang.Object)
     */
    @Override
    public void setCurrentValue(Object value) {
        // Null stays null (an empty box); the value is only stored, and the widget is not updated.
        this.currentValue = value != null ? value.toString() : null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    @Override
    public void modifyText(ModifyEvent e) {
        // Runs on every change to the field and keeps currentValue equal to the field's text while
        // the field exists.
        this.currentValue = this.text.getText();
    }

}
