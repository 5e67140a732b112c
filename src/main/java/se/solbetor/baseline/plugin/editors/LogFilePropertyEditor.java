/*
 * A text field that is enabled whenever the enumerated editor for the property named logLevel
 * holds a nonzero index, and disabled at index 0. Other editors and properties are ignored.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

public class LogFilePropertyEditor extends TextPropertyEditor {

    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        super.createControls(parent);
        this.text.setEnabled(this.enabled);
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof EnumPropertyEditor) {
            EnumPropertyEditor logLevelEditor = (EnumPropertyEditor) editor;
            EAttribute ea = (EAttribute) logLevelEditor.getProperty();
            if ((ea != null) && (ea.getName().equals("logLevel"))) {
                Integer level = (Integer) logLevelEditor.getValue();
                // For example, index 0 disables the field and 2 enables it; -1, returned when
                // nothing is selected, also enables it.
                this.enabled = level.intValue() != 0;
                if (this.text != null) {
                    this.text.setEnabled(this.enabled);
                }
            }
        }
    }

}
