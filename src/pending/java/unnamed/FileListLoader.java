package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FileListLoader extends Lambda implements Function0 {
   public static final FileListLoader INSTANCE;

   static {
      FileListLoader loader = new FileListLoader(0);
      INSTANCE = loader;
   }

   public FileListLoader(int arity) {
      super(arity);
   }

   // Collects the files with the target name from every subdirectory of the root directory.
   @Override
   public final Object invoke() {
      File[] rootFiles = new File(DirectorySettings.ROOT_PATH.value()).listFiles();
      Intrinsics.checkNotNull(rootFiles);
      Iterable directories = ListUtil.toArrayList(rootFiles);
      Collection matches = new ArrayList();
      Iterator directoryIterator = directories.iterator();

      while(directoryIterator.hasNext()) {
         File[] children = ((File)directoryIterator.next()).listFiles();
         Intrinsics.checkNotNull(children);
         Iterable childList = ListUtil.toArrayList(children);
         Collection matching = new ArrayList();

         for(Object child : childList) {
            if(Intrinsics.areEqual(((File)child).getName(), FileNameSettings.TARGET_NAME.value())) {
               matching.add(child);
            }
         }

         MutableCollections.addAllTo(matches, matching);
      }

      Collection result = new ArrayList(CollectionUtils.sizeOrDefault(matches, 10));
      Iterator matchIterator = matches.iterator();

      while(matchIterator.hasNext()) {
         result.add(FileUtils.readEntry((File)matchIterator.next()));
      }

      return (List)result;
   }
}
