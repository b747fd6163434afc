package app.ui.crop

//Normalized points from 0 to 1
data class PointN(var x: Float, var y: Float)
