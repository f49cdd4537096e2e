/*
 * Joins ObstacleItem and LoadStateProvider into one type and adds no members.
 */
package unnamed

interface DriverTaskState : ObstacleItem, LoadStateProvider
