/*
 * A text field that stays disabled until a boolean editor for the property named configEnabled
 * reports true, and then follows that flag as it changes. Notifications from any other editor or
 * property are ignored.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

public class ConfigPrefixPropertyEditor extends TextPropertyEditor {

    /**
     * Remembered so that a notification arriving before createControls still takes effect when the
     * text field is built.
     */
    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        super.createControls(parent);
        this.text.setEnabled(this.enabled);
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            BooleanPropertyEditor configFlagEditor = (BooleanPropertyEditor) editor;
            EAttribute ea = (EAttribute) configFlagEditor.getProperty();
            if ((ea != null) && (ea.getName().equals("configEnabled"))) {
                // The flag editor's getValue reads its live check box if there is one, otherwise
                // its stored value.
                Boolean value = (Boolean) configFlagEditor.getValue();
                this.enabled = value.booleanValue();
                if (this.text != null) {
                    this.text.setEnabled(this.enabled);
                }
            }
        }
    }

}
