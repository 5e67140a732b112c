/*
 * A multi-line, scrollable variant of the text editor, gated like the log file field: it is
 * enabled only while the logLevel drop-down index is nonzero. createControls builds the label and
 * text itself instead of calling the parent, and isValid adds a required-value check.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LogPatternPropertyEditor extends TextPropertyEditor {

    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        // The widgets are built here rather than through super.createControls, which would create
        // a single-line field.
        super.label = new Label(parent, SWT.NONE);
        GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        // The top alignment and the 50-pixel height hint line the label up with the top of the
        // tall text area.
        data.heightHint = 50;
        super.label.setLayoutData(data);
        if (super.required) {
            super.label.setText(this.displayName + "*");
        }
        else {
            super.label.setText(this.displayName);
        }
        int style = SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL;
        if (super.readOnly) {
            style = style | SWT.READ_ONLY;
        }
        super.text = new Text(parent, style);
        GridData layoutData = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
        super.text.setLayoutData(layoutData);
        if (super.currentValue != null) {
            super.text.setText(super.currentValue);
        }
        this.text.setEnabled(this.enabled);
        // The listener is added after setText, so filling in the initial value does not mark the
        // editor changed.
        super.text.addModifyListener(this);
    }

    @Override
    public String isValid() {
        // Only a required, empty and live field fails; before createControls or after disposal the
        // check passes. Text made only of whitespace counts as filled.
        if ((super.text != null) && !super.text.isDisposed() && super.text.getText().equals("") && super.required) {
            return "A value must be set for this property.";
        }
        return null;
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof EnumPropertyEditor) {
            EnumPropertyEditor logLevelEditor = (EnumPropertyEditor) editor;
            EAttribute ea = (EAttribute) logLevelEditor.getProperty();
            if ((ea != null) && (ea.getName().equals("logLevel"))) {
                Integer level = (Integer) logLevelEditor.getValue();
                // Index 0 disables the area; any other index, including -1 for no selection,
                // enables it.
                this.enabled = level.intValue() != 0;
                if (this.text != null) {
                    this.text.setEnabled(this.enabled);
                }
            }
        }
    }

}
