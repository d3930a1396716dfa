package com.xm.cmycontrol.control

/**
 * Where a container is placed; the chains take it with their container and read nothing of it.
 */
class Position
