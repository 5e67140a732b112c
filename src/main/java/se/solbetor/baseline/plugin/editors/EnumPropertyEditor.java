/*
 * Edits an enumerated property as a read-only drop-down whose items come from setEnumChoices; the
 * property value is the index of the chosen item, not its text. setEnumChoices must be called
 * before createControls, because the items are set only there. Selecting an item notifies
 * observers so that other editors can react to the new index.
 */
package se.solbetor.baseline.plugin.editors;

import com.ibm.etools.mft.api.AbstractPropertyEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Our own extended version of enumerated editor.
 * It should make it possible to set displayable version of enumeration to the
 * option box.
 *
 */
public class EnumPropertyEditor extends AbstractPropertyEditor implements SelectionListener {

    protected Label label;

    protected Combo combo;

    /**
     * Zero-based index into userChoices; setCurrentValue maps null to 0, the first item.
     */
    protected Integer currentValue;

    protected String[] userChoices;

    @Override
    public void widgetDefaultSelected(SelectionEvent event) {
        // Do nothing
    }

    @Override
    public void widgetSelected(SelectionEvent event) {
        this.setChanged();
        this.notifyObservers();
    }

    @Override
    public void createControls(Composite parent) {
        this.label = new Label(parent, SWT.NONE);
        this.label.setText(this.displayName);
        this.combo = new Combo(parent, SWT.READ_ONLY);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // widthHint sets a preferred width of 50 pixels, while FILL_HORIZONTAL still lets the
        // combo stretch across its cell.
        data.widthHint = 50;
        this.combo.setLayoutData(data);
        this.combo.setItems(this.getEnumChoices());
        if (this.currentValue != null) {
            // Combo.select ignores an index outside the item range, which leaves nothing selected.
            this.combo.select(this.currentValue);
        }
        if (this.readOnly) {
            this.combo.setEnabled(false);
        }
        this.combo.addSelectionListener(this);
    }

    @Override
    public Object getValue() {
        if ((this.combo != null) && (!this.combo.isDisposed())) {
            // Returns -1 when no item is selected; currentValue is left unchanged, so once the
            // combo is disposed this returns the last value given to setCurrentValue.
            return new Integer(this.combo.getSelectionIndex());
        }
        return this.currentValue;
    }

    @Override
    public String isValid() {
        return null;
    }

    @Override
    public void setCurrentValue(Object value) {
        if (value == null) {
            this.currentValue = new Integer(0);
        }
        else {
            // Any value that is not an Integer throws ClassCastException here.
            this.currentValue = (Integer) value;
        }
        if ((this.combo != null) && (!this.combo.isDisposed())) {
            this.combo.select(this.currentValue);
        }
    }

    public void setEnumChoices(String[] values) {
        this.userChoices = values;
    }

    public String[] getEnumChoices() {
        return this.userChoices;
    }

}
