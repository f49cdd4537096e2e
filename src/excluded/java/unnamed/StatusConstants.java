/*
 * Abstract StatusFactory base holding three shared status entries, OK, UNSET and ERROR, each built
 * with an empty string.
 */
package unnamed;

public abstract class StatusConstants implements StatusFactory {
   public static final StatusEntry OK_STATUS = new StatusEntry(StatusType.OK, "");
   public static final StatusEntry UNSET_STATUS = new StatusEntry(StatusType.UNSET, "");
   public static final StatusEntry ERROR_STATUS = new StatusEntry(StatusType.ERROR, "");
}
