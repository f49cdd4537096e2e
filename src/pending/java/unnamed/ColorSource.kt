/*
 * Makes ColorSource a ColorSourceBase and adds no members.
 */
package unnamed

interface ColorSource
              : ColorSourceBase
{

}
