/*
 * A check box indented under the boolean editor whose property is named setMetadata, and enabled
 * only while that flag is true. It starts disabled and ignores other editors and properties.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

public class GenTransactionIdPropertyEditor extends BooleanPropertyEditor {

    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        super.createControls(parent);
        // Four leading spaces visually nest the label under its controlling flag.
        this.label.setText("    " + this.label.getText());
        this.checkBox.setEnabled(this.enabled);
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            BooleanPropertyEditor msgMdEnable = (BooleanPropertyEditor) editor;
            EAttribute ea = (EAttribute) msgMdEnable.getProperty();
            if ((ea != null) && (ea.getName().equals("setMetadata"))) {
                Boolean value = (Boolean) msgMdEnable.getValue();
                this.enabled = value.booleanValue();
                // The box is null until createControls; the stored flag covers that case.
                if (this.checkBox != null) {
                    this.checkBox.setEnabled(this.enabled);
                }
            }
        }
    }

}
