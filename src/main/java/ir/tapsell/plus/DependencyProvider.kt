/*
 * A contract for anything that supplies a collection of Dependency objects of any type argument.
 */
package ir.tapsell.plus

interface DependencyProvider {

    val dependencies: Collection<Dependency<*>>
}
