package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.IPropertyEditor;

import org.eclipse.emf.ecore.EAttribute;

public class DiscardBackoutMessagePropertyEditor extends BooleanPropertyEditor {

    /**
     * Changed only by notices; until the first errHandlerEnabled notice, the box is enabled by
     * readOnly alone.
     */
    protected boolean enabled = false;

    @Override
    public void notifyChanged(IPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            BooleanPropertyEditor handlerEnable = (BooleanPropertyEditor) editor;
            EAttribute ea = (EAttribute) handlerEnable.getProperty();
            if ((ea != null) && (ea.getName().equals("errHandlerEnabled"))) {
                Boolean value = (Boolean) handlerEnable.getValue();
                this.enabled = value.booleanValue();
                if (this.checkBox != null) {
                    this.checkBox.setEnabled(this.enabled);
                }
            }
        }
    }

}
