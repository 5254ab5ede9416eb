// Stand-in for the language runtime's collection helpers base (ArrayUtils extends it).
package unnamed

abstract class ArraySupport
