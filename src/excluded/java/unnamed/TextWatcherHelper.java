/*
 * Attaches a text watcher to an EditText and installs a single CustomEditableFactory, created on
 * first use, as its editable factory; TextWatcherHelper only builds the HelperImpl that does this.
 */
package unnamed;

import android.widget.EditText;

public final class TextWatcherHelper {

    public final HelperImpl helper;

    public static class HelperBase {
    }

    public static final class HelperImpl extends HelperBase {

        public final EditText editText;

        public final EditTextWatcher watcher;

        public HelperImpl(EditText editText) {

            this.editText = editText;

            watcher = new EditTextWatcher(editText);

            editText.addTextChangedListener(watcher);

            // lazily create the shared editable factory
            if (CustomEditableFactory.instance == null) {
                // Double-checked creation under instanceLock, so concurrent first uses build only
                // one factory.
                synchronized (CustomEditableFactory.instanceLock) {
                    if (CustomEditableFactory.instance == null) {
                        CustomEditableFactory factory = new CustomEditableFactory();
                        try {
                            // Looks up the platform's DynamicLayout$ChangeWatcher class without
                            // initialising it; any failure is swallowed and the factory is
                            // published regardless.
                            CustomEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                    false, CustomEditableFactory.class.getClassLoader());
                        } catch (Throwable ignored) {
                        }
                        CustomEditableFactory.instance = factory;
                    }
                }
            }

            // Runs for every HelperImpl, so each EditText gets the same shared factory.
            editText.setEditableFactory(CustomEditableFactory.instance);
        }
    }

    public TextWatcherHelper(EditText editText) {
        helper = new HelperImpl(editText);
    }
}
