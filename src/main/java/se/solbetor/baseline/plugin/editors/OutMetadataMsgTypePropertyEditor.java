/*
 * A drop-down indented under the boolean editor for the property named setMetadata, usable only
 * while that flag is true. It starts disabled and reacts to no other editor or property.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

public class OutMetadataMsgTypePropertyEditor extends EnumPropertyEditor {

    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        super.createControls(parent);
        this.label.setText("    " + this.label.getText());
        // Replaces the parent's readOnly handling, so the gate alone decides whether the combo is
        // enabled.
        super.combo.setEnabled(this.enabled);
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            BooleanPropertyEditor msgMdEnable = (BooleanPropertyEditor) editor;
            EAttribute ea = (EAttribute) msgMdEnable.getProperty();
            if ((ea != null) && (ea.getName().equals("setMetadata"))) {
                Boolean value = (Boolean) msgMdEnable.getValue();
                this.enabled = value.booleanValue();
                // The combo is null before createControls; the stored flag is applied when it is
                // built.
                if (super.combo != null) {
                    super.combo.setEnabled(this.enabled);
                }
            }
        }
    }

}
