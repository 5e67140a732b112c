/*
 * Checks the property page that NodePropertyPage.createPage builds into a new shell: how many
 * editors it has, their defaults, labels and choices, and how fields enable and disable as flags
 * and the log level change. Each test gets its own Shell and page from openPage, and closePage
 * disposes them, so no widget state carries over between tests. Helpers find an editor by its
 * property name and act as a user would: they change a checkbox or combo and then fire
 * SWT.Selection by hand. Observers attached through countNotices count the change notices an
 * editor sends.
 */
package se.solbetor.baseline.plugin.editors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.ibm.etools.mft.api.AbstractPropertyEditor;
import com.ibm.etools.mft.api.NodePropertyPage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Builds the node's page through the host stand-in and acts on it as a user would.
 */
public class NodePageTest {

    /**
     * Parent of every editor's controls; it is never opened, so the widgets exist but are not
     * shown.
     */
    private Shell shell;

    /**
     * Editors in the order createPage returned them, which is the order of the definition's lines.
     */
    private List<AbstractPropertyEditor> editors;

    /**
     * JUnit 4 makes a new test instance for each test method, so this count starts at zero in
     * every test.
     */
    private int notices;

    @Before
    public void openPage() throws Exception {
        this.shell = new Shell(Display.getDefault());
        // createPage also sends one round of notices from every editor, so dependent fields start
        // in the state their defaults call for.
        this.editors = NodePropertyPage.createPage(this.shell);
    }

    @After
    public void closePage() {
        this.shell.dispose();
    }

    /**
     * Finds the editor by a linear search on its EAttribute name; an unknown name fails the test
     * with the name as the message. The unchecked cast means a wrong editor type fails with a
     * ClassCastException in the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <T extends AbstractPropertyEditor> T editor(String name) {
        for (AbstractPropertyEditor editor : this.editors) {
            if (((EAttribute) editor.getProperty()).getName().equals(name)) {
                return (T) editor;
            }
        }
        throw new AssertionError(name);
    }

    private void countNotices(AbstractPropertyEditor editor) {
        // Counts each call that java.util.Observable makes to its observers, that is, each notice
        // this editor sends.
        editor.addObserver((o, arg) -> this.notices++);
    }

    /**
     * setSelection alone sends no event in SWT, so Selection is fired by hand. The box toggles on
     * each call, so two clicks return it to its starting state.
     */
    private void click(String flag) {
        BooleanPropertyEditor editor = editor(flag);
        editor.checkBox.setSelection(!editor.checkBox.getSelection());
        editor.checkBox.notifyListeners(SWT.Selection, new Event());
    }

    /**
     * The Selection event is fired by hand as in click. The index must be within the combo's
     * items, because SWT ignores an index that is out of range.
     */
    private void pick(String name, int index) {
        EnumPropertyEditor editor = editor(name);
        editor.combo.select(index);
        editor.combo.notifyListeners(SWT.Selection, new Event());
    }

    /**
     * Any editor that is neither boolean nor enum is cast to TextPropertyEditor, so any other type
     * fails here with a ClassCastException.
     */
    private Control control(AbstractPropertyEditor editor) {
        if (editor instanceof BooleanPropertyEditor) {
            return ((BooleanPropertyEditor) editor).checkBox;
        }
        if (editor instanceof EnumPropertyEditor) {
            return ((EnumPropertyEditor) editor).combo;
        }
        return ((TextPropertyEditor) editor).text;
    }

    private void assertEnabled(boolean enabled, String... names) {
        for (String name : names) {
            // The field name is the assertion message, so a failure says which field was wrong.
            assertEquals(name, enabled, control(editor(name)).getEnabled());
        }
    }

    /**
     * Expects the flag to start unchecked. It checks that the fields are disabled, enabled after
     * one click and disabled again after a second, which leaves the flag as it was found.
     */
    private void assertFollowsFlag(String flag, String... names) {
        assertEnabled(false, names);
        click(flag);
        assertEnabled(true, names);
        click(flag);
        assertEnabled(false, names);
    }

    @Test
    public void pageOpensWithEveryPropertyAndItsDefault() {
        // One editor for each definition line that is not a comment.
        assertEquals(14, this.editors.size());
        assertEquals(Boolean.FALSE, editor("configEnabled").getValue());
        assertEquals("Enable configuration", ((BooleanPropertyEditor) editor("configEnabled")).label.getText());
        // An enum's value is the selected combo index, so 0 here is the "None" item.
        assertEquals(0, editor("logLevel").getValue());
        assertEquals("None", ((EnumPropertyEditor) editor("logLevel")).combo.getText());
        assertEquals("", editor("configPrefix").getValue());
        assertEquals("", editor("tracePattern").getValue());
        assertEquals("", ((TracePatternPropertyEditor) editor("tracePattern")).text.getText());
    }

    @Test
    public void booleanFlagShowsLoadedValueAndClickTellsOthers() {
        BooleanPropertyEditor flag = editor("configEnabled");
        // Loading a value checks the box without sending any notice. The observer is attached
        // afterwards, so only the click is counted: TRUE, then one click gives FALSE and a single
        // notice.
        flag.setCurrentValue(Boolean.TRUE);
        assertTrue(flag.checkBox.getSelection());
        countNotices(flag);
        click("configEnabled");
        assertEquals(Boolean.FALSE, flag.getValue());
        assertEquals(1, this.notices);
    }

    @Test
    public void enumListsChoicesAndValueIsPickedIndex() {
        EnumPropertyEditor level = editor("logLevel");
        assertArrayEquals(new String[] { "None", "Error", "Info", "Debug" }, level.combo.getItems());
        assertEquals(0, level.combo.getSelectionIndex());
        // Index 2 is "Info" and becomes the value 2. A null value then resets the combo to index
        // 0.
        pick("logLevel", 2);
        assertEquals(2, level.getValue());
        level.setCurrentValue(null);
        assertEquals(0, level.combo.getSelectionIndex());
    }

    @Test
    public void textValueIsTypedTextAndTellsOthers() {
        TextPropertyEditor prefix = editor("configPrefix");
        countNotices(prefix);
        // SWT sends a Modify event on setText, so setting the text counts as typing: one notice. A
        // null value afterwards shows an empty field.
        prefix.text.setText("cfg.");
        assertEquals("cfg.", prefix.getValue());
        assertEquals(1, this.notices);
        prefix.setCurrentValue(null);
        assertEquals("", prefix.text.getText());
    }

    @Test
    public void tracePatternFollowsTypingWithoutTellingOthers() {
        TracePatternPropertyEditor trace = editor("tracePattern");
        countNotices(trace);
        trace.setCurrentValue(null);
        // Unlike configPrefix, this editor gives back null, not "", after a null value. Typed
        // text, line breaks included, comes back unchanged, and no notice is ever sent.
        assertNull(trace.getValue());
        trace.text.setText("a\nb");
        assertEquals("a\nb", trace.getValue());
        assertEquals(0, this.notices);
    }

    @Test
    public void logPatternIsRequiredAndFollowsLogLevel() {
        LogPatternPropertyEditor pattern = editor("logPattern");
        // Being required adds a trailing "*" to the label. isValid gives the message while the
        // field is empty and null once text is entered.
        assertEquals("Log pattern*", pattern.label.getText());
        assertEquals("A value must be set for this property.", pattern.isValid());
        pattern.text.setText("%m");
        assertNull(pattern.isValid());
        assertEnabled(false, "logPattern");
        // Any level above 0 ("None") enables the field; going back to 0 disables it again.
        pick("logLevel", 1);
        assertEnabled(true, "logPattern");
        pick("logLevel", 0);
        assertEnabled(false, "logPattern");
    }

    @Test
    public void logFileFollowsLogLevel() {
        assertEnabled(false, "logFile");
        pick("logLevel", 3);
        assertEnabled(true, "logFile");
        pick("logLevel", 0);
        assertEnabled(false, "logFile");
    }

    @Test
    public void configPrefixFollowsConfigEnabled() {
        assertFollowsFlag("configEnabled", "configPrefix");
    }

    @Test
    public void discardBackoutMessageFollowsErrHandlerEnabled() {
        assertFollowsFlag("errHandlerEnabled", "discardBackoutMessage");
    }

    @Test
    public void setMetadataSubOptionsAreIndentedAndFollowSetMetadata() {
        assertEquals("    Generate transaction id", ((BooleanPropertyEditor) editor("genTransactionId")).label.getText());
        assertEquals("    Message type", ((EnumPropertyEditor) editor("outMetadataMsgType")).label.getText());
        assertEquals("    Metadata text", ((TextPropertyEditor) editor("outMetadataText")).label.getText());
        assertFollowsFlag("setMetadata", "genTransactionId", "outMetadataMsgType", "outMetadataText");
    }

    @Test
    public void inMetadataTextIsIndentedAndFollowsAssertMetadata() {
        assertEquals("    Expected metadata text", ((TextPropertyEditor) editor("inMetadataText")).label.getText());
        assertFollowsFlag("assertMetadata", "inMetadataText");
    }

    @Test
    public void onlyTheNamedFlagOrLevelEnablesAField() {
        // Turning on the other flags one at a time shows that each field answers only to its own
        // flag. Picking a message type shows that only logLevel controls the log fields.
        click("configEnabled");
        click("errHandlerEnabled");
        assertEnabled(false, "genTransactionId", "outMetadataMsgType", "outMetadataText", "inMetadataText");
        click("configEnabled");
        click("errHandlerEnabled");
        click("setMetadata");
        click("assertMetadata");
        assertEnabled(false, "configPrefix", "discardBackoutMessage");
        pick("outMetadataMsgType", 1);
        assertEnabled(false, "logFile", "logPattern");
    }

    @Test
    public void noticeBeforeControlsIsAppliedWhenTheyAreCreated() {
        // Builds each dependent editor outside the page and sends it notices from every shown
        // editor before its controls exist. The shown editors are all at their defaults, with
        // flags off and level "None", so each control must come up disabled. The message-type
        // editor needs choices, even an empty array, before createControls.
        OutMetadataMsgTypePropertyEditor msgType = new OutMetadataMsgTypePropertyEditor();
        msgType.setEnumChoices(new String[0]);
        for (AbstractPropertyEditor late : List.of(new ConfigPrefixPropertyEditor(), new GenTransactionIdPropertyEditor(), msgType,
                new OutMetadataTextPropertyEditor(), new InMetadataTextPropertyEditor(), new LogFilePropertyEditor(), new LogPatternPropertyEditor())) {
            late.setDisplayName("");
            for (AbstractPropertyEditor shown : this.editors) {
                late.notifyChanged(shown);
            }
            late.createControls(this.shell);
            // The class name is the assertion message, so a failure says which editor came up
            // enabled.
            assertFalse(late.getClass().getSimpleName(), control(late).getEnabled());
        }
    }

}
