/*
 * Kotlin one-argument lambda that, given a function scope, declares the table name with one BASIC
 * qualifier, declares the column name with four qualifiers, declares the table name as the return
 * with NON_NULL, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SchemaDefinition implements Function1 {
    public final String columnName;
    public final String tableName;

    public SchemaDefinition(String str, String str2) {
        this.tableName = str;
        this.columnName = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        DslBuilder.ClassScope.FunctionScope kclass = (DslBuilder.ClassScope.FunctionScope) obj;
        // A null receiver fails here, reported under the name "$this$function".
        Intrinsics.checkNotNullParameter(kclass, "$this$function");
        TypeQualifier[] columnQualifiers = new TypeQualifier[4];
        TypeQualifier[] tableQualifiers = new TypeQualifier[1];
        TypeQualifier basic = AnnotationConstants.BASIC;
        tableQualifiers[0] = basic;
        columnQualifiers[0] = basic;
        columnQualifiers[1] = basic;
        String table = this.tableName;
        kclass.declare(table, tableQualifiers);
        // Slots 2 and 3 are filled after the table declaration but before the column declaration
        // reads the array, giving BASIC, BASIC, NULLABLE, NON_NULL.
        columnQualifiers[2] = AnnotationConstants.NULLABLE;
        TypeQualifier returnQualifier = columnQualifiers[3] = AnnotationConstants.NON_NULL;
        kclass.declare(this.columnName, columnQualifiers);
        kclass.declareReturn(table, returnQualifier);
        return Unit.INSTANCE;
    }
}
