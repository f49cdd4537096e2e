/*
 * Holds a type, its parameters' info and an optional name; when a name is set, erased is a
 * nameless normalized copy, whose own erased is null.
 */
package unnamed

class ParameterizedTypeInfo (val type: TypeQualifierInfo?, val parametersInfo: List<TypeQualifierInfo?>, val name:String?)
{
    constructor(): this(null,emptyList(),null) {}

    val  erased : ParameterizedTypeInfo? =
        if (name !=null) ParameterizedTypeInfo(type?.normalized(), parametersInfo.map { it?.normalized() } ,null) else null


}
