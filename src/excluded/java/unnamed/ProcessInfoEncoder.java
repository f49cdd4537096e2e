/*
 * Encodes a ProcessInfo by writing its name, pid, importance and default-process flag into an
 * ObjectEncoderContext, each under its own named FieldDescriptor. One shared INSTANCE serves every
 * call.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder3 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PROCESS_NAME;
    public static final FieldDescriptor PID;
    public static final FieldDescriptor IMPORTANCE;
    public static final FieldDescriptor DEFAULT_PROCESS;

    static {
        // The descriptors are built once when the class loads and reused by every encode call;
        // their names become the keys in the output.
        PROCESS_NAME = FieldDescriptor.empty("processName");
        PID = FieldDescriptor.empty("pid");
        IMPORTANCE = FieldDescriptor.empty("importance");
        DEFAULT_PROCESS = FieldDescriptor.empty("defaultProcess");
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // The caller must pair a ProcessInfo input with an ObjectEncoderContext output, because
        // any other type throws ClassCastException here.
        final ProcessInfo processInfo = (ProcessInfo) input;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) output;
        objectEncoderContext.add(PROCESS_NAME, processInfo.processName);
        objectEncoderContext.add(PID, processInfo.pid);
        objectEncoderContext.add(IMPORTANCE, processInfo.importance);
        objectEncoderContext.add(DEFAULT_PROCESS, processInfo.defaultProcess);
    }
}
