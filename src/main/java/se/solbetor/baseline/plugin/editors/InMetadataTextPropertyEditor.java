/*
 * A text field indented under the boolean editor whose property is named assertMetadata, usable
 * only while that flag is true. It starts disabled and ignores notifications from other editors or
 * properties.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

public class InMetadataTextPropertyEditor extends TextPropertyEditor {

    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        super.createControls(parent);
        this.label.setText("    " + this.label.getText());
        // Reapplies the remembered flag, because notifyChanged may already have run while the
        // field did not yet exist.
        this.text.setEnabled(this.enabled);
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            BooleanPropertyEditor assertMdEnable = (BooleanPropertyEditor) editor;
            EAttribute ea = (EAttribute) assertMdEnable.getProperty();
            if ((ea != null) && (ea.getName().equals("assertMetadata"))) {
                Boolean value = (Boolean) assertMdEnable.getValue();
                this.enabled = value.booleanValue();
                if (this.text != null) {
                    this.text.setEnabled(this.enabled);
                }
            }
        }
    }

}
