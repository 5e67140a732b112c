/*
 * Edits a string property as a label and a single-line bordered text field, and serves as the base
 * for the gated text editors here. The value lives in currentValue. It is copied into the field by
 * createControls or setCurrentValue, and copied back out by getValue while the field is live.
 * Every edit notifies observers.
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

public class TextPropertyEditor extends AbstractPropertyEditor implements ModifyListener {

    protected Label label;

    protected Text text;

    /**
     * Starts empty rather than null so that createControls can pass it straight to setText.
     */
    protected String currentValue = "";

    @Override
    public void modifyText(ModifyEvent event) {
        this.setChanged();
        this.notifyObservers();
    }

    @Override
    public void createControls(Composite parent) {
        this.label = new Label(parent, SWT.NONE);
        if (this.required) {
            // The asterisk only marks the property as required; this editor's isValid never
            // rejects an empty value.
            this.label.setText(this.displayName + "*");
        }
        else {
            this.label.setText(this.displayName);
        }
        int style = SWT.SINGLE | SWT.BORDER;
        if (this.readOnly) {
            // A READ_ONLY field still allows its text to be selected and copied, unlike a disabled
            // one.
            style = style | SWT.READ_ONLY;
        }
        this.text = new Text(parent, style);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        this.text.setLayoutData(data);
        this.text.setText(this.currentValue);
        // Added after setText, so filling in the initial value, which raises a modify event in
        // SWT, does not notify observers.
        this.text.addModifyListener(this);
    }

    @Override
    public Object getValue() {
        if ((this.text != null) && (!this.text.isDisposed())) {
            this.currentValue = this.text.getText();
        }
        return this.currentValue;
    }

    @Override
    public String isValid() {
        return null;
    }

    @Override
    public void setCurrentValue(Object value) {
        // Values that are not strings are stored as their toString text; null becomes an empty
        // string.
        this.currentValue = value != null ? value.toString() : "";
        if ((this.text != null) && (!this.text.isDisposed())) {
            this.text.setText(this.currentValue);
        }
    }

}
