/*
 * Stand-in for the host toolkit's node property page, which creates the editors in real use. It
 * builds the node's page from its definition, passes each change on to the other editors and,
 * when the window is closed, prints every property's value.
 */
package com.ibm.etools.mft.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import se.solbetor.baseline.plugin.editors.EnumPropertyEditor;

public class NodePropertyPage {

    /**
     * One line a property: name|type|default|editor class|label|required|combo choices.
     */
    private static final String DEFINITION = "/se/solbetor/baseline/plugin/node.txt";

    public static List<AbstractPropertyEditor> createPage(Composite parent) throws IOException, ReflectiveOperationException {
        parent.setLayout(new GridLayout(2, false));
        List<AbstractPropertyEditor> editors = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(NodePropertyPage.class.getResourceAsStream(DEFINITION), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                String[] field = line.split("\\|", -1);
                AbstractPropertyEditor editor = (AbstractPropertyEditor) Class.forName(field[3]).getDeclaredConstructor().newInstance();
                EAttribute property = EcoreFactory.eINSTANCE.createEAttribute();
                property.setName(field[0]);
                editor.setProperty(property);
                editor.setDisplayName(field[4]);
                editor.setRequired(Boolean.parseBoolean(field[5]));
                if (editor instanceof EnumPropertyEditor) {
                    ((EnumPropertyEditor) editor).setEnumChoices(field[6].split(","));
                }
                if (field[1].equals("Boolean")) {
                    editor.setCurrentValue(Boolean.valueOf(field[2]));
                }
                else if (field[1].equals("Integer")) {
                    editor.setCurrentValue(Integer.valueOf(field[2]));
                }
                else {
                    editor.setCurrentValue(field[2]);
                }
                editor.createControls(parent);
                editor.addObserver((changed, arg) -> notifyOthers(editors, (IPropertyEditor) changed));
                editors.add(editor);
            }
        }
        // A node that opens with a flag already set shows its dependent fields as they should be.
        for (AbstractPropertyEditor editor : editors) {
            notifyOthers(editors, editor);
        }
        return editors;
    }

    private static void notifyOthers(List<AbstractPropertyEditor> editors, IPropertyEditor changed) {
        for (AbstractPropertyEditor editor : editors) {
            if (editor != changed) {
                editor.notifyChanged(changed);
            }
        }
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setText("Node properties");
        List<AbstractPropertyEditor> editors = createPage(shell);
        // Values are read on Close, while the widgets still live.
        shell.addListener(SWT.Close, event -> {
            for (AbstractPropertyEditor editor : editors) {
                String name = ((EAttribute) editor.getProperty()).getName();
                String error = editor.isValid();
                System.out.println(error != null ? name + ": " + error : name + "=" + editor.getValue());
            }
        });
        shell.pack();
        shell.setSize(480, shell.getSize().y);
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        display.dispose();
    }

}
