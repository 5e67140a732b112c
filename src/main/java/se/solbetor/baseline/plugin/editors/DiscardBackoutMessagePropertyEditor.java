/*
 * A check box that is disabled and re-enabled along with the boolean editor whose property is
 * named errHandlerEnabled. Until such a notification arrives it stays disabled, and notifications
 * from other editors or properties are ignored.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.widgets.Composite;

public class DiscardBackoutMessagePropertyEditor extends BooleanPropertyEditor {

    /**
     * Starts disabled; the box stays off until the errHandlerEnabled flag editor reports true.
     */
    protected boolean enabled = false;

    @Override
    public void createControls(Composite parent) {
        super.createControls(parent);
        // Overrides the read-only setting applied by the parent, so the gating flag alone decides
        // whether the box can be used.
        this.checkBox.setEnabled(this.enabled);
    }

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            BooleanPropertyEditor handlerEnable = (BooleanPropertyEditor) editor;
            EAttribute ea = (EAttribute) handlerEnable.getProperty();
            if ((ea != null) && (ea.getName().equals("errHandlerEnabled"))) {
                Boolean value = (Boolean) handlerEnable.getValue();
                this.enabled = value.booleanValue();
                // The box does not exist before createControls; the stored flag is applied when it
                // is built.
                if (this.checkBox != null) {
                    this.checkBox.setEnabled(this.enabled);
                }
            }
        }
    }

}
